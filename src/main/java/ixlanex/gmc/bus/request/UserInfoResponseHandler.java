/*
 * Completes a UserInfoLoader request: a reply flagged by KeyRetry.retry triggers a keyed resend,
 * and an empty or error-marked reply calls onError. Any other reply is decrypted, parsed into
 * loader.user and announced by posting loader.refresher.
 */
package ixlanex.gmc.bus.request;

import com.a.a.c.k;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class UserInfoResponseHandler extends k {
    UserInfoResponseHandler(UserInfoLoader loader, String url) {
		this.loader = loader;
		this.url = url;
	}
	@Override
	public final void a(Object s) {
		String jsonString = (String)s;
        try {
        	// After resetServices, the resend reuses the keyless URL saved at construction with
        	// the key from AppManager.getOrCreate.
        	if(KeyRetry.retry(loader, jsonString)) {
        		loader.resetServices();
        		loader.request(this.url, AppManager.getOrCreate(loader.context).getSecureKey());
        	} else {
        		// The error listener is the inherited loader.listener, not userInfoListener, and
        		// it is called directly here.
        		if (jsonString.compareTo("") == 0 || jsonString.indexOf("$Exception$:") != -1) {
        			if (loader.listener != null) {
        				loader.listener.onError();
        			}
        		} else {
    	        	// One character is cut from each end, so a 7-character reply leaves indexes 1
    	        	// to 5.
    	        	jsonString = jsonString.substring(1, jsonString.length() - 1);
    	        	String json = AppManager.keyStore.decrypt(jsonString, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
	       			Gson jsonParser = new Gson();
	       			loader.user = jsonParser.fromJson(json, FUserBasicDTO.class);
	    			// user is written before the post, so refresher delivers this reply's record.
	    			loader.handler.post(loader.refresher);
	    		} 		
        	}
        	
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (Exception e) {
			if (loader.listener != null) {
				loader.listener.onError();
			}
		}
	}
	final UserInfoLoader loader;
	private final String url;
}
