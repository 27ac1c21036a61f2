/*
 * Decides what to do with a TipLoader reply: call owner.execute again with a fresh key, report
 * onError, or decrypt it, parse an FTipDTO into owner.tip and post owner.notifier through
 * owner.handler.
 */
package ixlanex.gmc.bus.request;

import com.a.a.c.k;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.dto.place.FTipDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class TipResponseHandler extends k {
    TipResponseHandler(TipLoader loader, String url) {
		this.owner = loader;
		this.url = url;
	}
	@Override
	public final void a(Object s) {
		String jsonString = (String)s;
        try {
        	// The retry resends this.url through owner.execute, together with the key from
        	// AppManager.getOrCreate, after resetServices.
        	if(KeyRetry.retry(owner, jsonString)) {
        		owner.resetServices();
        		owner.execute(this.url, AppManager.getOrCreate(owner.context).getSecureKey());
        	} else {        		
        		// The empty check and the marker check are independent, and either one alone
        		// routes to onError without decrypting.
        		if (jsonString.compareTo("") == 0 || jsonString.indexOf("$Exception$:") != -1) {
        			if (owner.listener != null) {
        				owner.listener.onError();
        			}
        		} else {
        			// Removes exactly one character at each end, so a reply of length 5 yields the
        			// 3 middle characters.
        			jsonString = jsonString.substring(1, jsonString.length() - 1);
        			String json = AppManager.keyStore.decrypt(jsonString, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
        			
        			Gson jsonParser = new Gson();
        			// tip is set before notifier is posted, so the posted work sees it.
        			owner.tip = jsonParser.fromJson(json, FTipDTO.class);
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
	
	final TipLoader owner;
	private final String url;
}
