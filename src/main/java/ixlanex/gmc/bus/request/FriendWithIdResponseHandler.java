/*
 * Processes a UserFriendPageBus reply in the same three ways: fetch again with a fresh key, call
 * onError, or decrypt and parse it into owner.user before posting owner.notifier.
 */
package ixlanex.gmc.bus.request;

import com.a.a.c.k;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.dto.FUserBasicWithFriendDTOWithUserID;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class FriendWithIdResponseHandler extends k {
    FriendWithIdResponseHandler(UserFriendPageBus pagebus, String url) {
		this.owner = pagebus;
		this.url = url;
	}
	@Override
	public final void a(Object s) {
		String jsonString = (String)s;
        try {
        	// A true result from KeyRetry.retry resets services and repeats owner.fetch on the
        	// stored URL with the current key from AppManager.getOrCreate.
        	if(KeyRetry.retry(owner, jsonString)) {
        		owner.resetServices();
        		owner.fetch(this.url, AppManager.getOrCreate(owner.context).getSecureKey());
        	} else {        		
        		// compareTo("") == 0 matches only the empty string, and the error marker may
        		// appear at any position.
        		if (jsonString.compareTo("") == 0 || jsonString.indexOf("$Exception$:") != -1) {
        			if (owner.listener != null) {
        				owner.listener.onError();
        			}
        		} else {
    	        	// Strips one character from each end, so a reply of length 8 leaves indexes 1
    	        	// to 6 for decryption.
    	        	jsonString = jsonString.substring(1, jsonString.length() - 1);
    	        	String json = AppManager.keyStore.decrypt(jsonString, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
	       			Gson jsonParser = new Gson();
	       			owner.user = jsonParser.fromJson(json, FUserBasicWithFriendDTOWithUserID.class);
	    			// owner.user is assigned first, so whatever owner.notifier runs sees this
	    			// reply's data.
	    			owner.handler.post(owner.notifier);
	    		} 		
        	}
        	
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		} catch (Exception e) {
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
	}
	final UserFriendPageBus owner;
	private final String url;
}
