/*
 * Handles a reply for CookingTutorialBus in one of three ways. A key rejection resets services and
 * calls fetch again with a new key. A non-empty reply without "$Exception$:" is unquoted,
 * decrypted, parsed by Gson and posted to the bus's handler. Any other reply, and any exception
 * thrown in the try, calls the base listener's onError when that listener is set.
 */
package ixlanex.gmc.bus.http.query;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.dto.FTutorialCookingDTO;

final class CookingTutorialFetchCallback extends k {
	final CookingTutorialBus owner;
	/**
	 * Ends in "&Key=" without a key, so a retry can append a fresh one.
	 */
	private final String requestUrl;

	CookingTutorialFetchCallback(CookingTutorialBus bus, String url) {
		this.owner = bus;
		this.requestUrl = url;
	}
	
	@Override
	public final void a(Object response) {
		String strResponse = (String) response;		
		try {
			// The server rejected the key: reset and retry with a fresh one.
			if (KeyRetry.retry(this.requestUrl, strResponse)) {
				this.owner.resetServices();
				// This goes through fetch and a new callback; if fetch finds no connection, only a
				// toast appears and no listener hears of it.
				this.owner.fetch(this.requestUrl, AppManager.getOrCreate(this.owner.context).getSecureKey());
				return;
			}
			// A reply of "\"xyz\"" becomes xyz. A one-character reply makes substring throw, and
			// the final catch reports that through onError.
			if ((strResponse.compareTo("") != 0) && (strResponse.indexOf("$Exception$:") == -1)) {
				// Strip the surrounding quotes and decrypt the payload.
				strResponse = strResponse.substring(1, strResponse.length() - 1);
				String strResult = AppManager.keyStore.decrypt(strResponse, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());		    	
				Gson jsonMapper = new Gson();
				// cookingTutorial is set before the post so the runnable reads this reply. A
				// second reply that arrives before the runnable runs would overwrite it.
				this.owner.cookingTutorial = jsonMapper.fromJson(strResult, FTutorialCookingDTO.class);		    	 
				this.owner.handler.post(this.owner.deliverer);
				return;
			}
			// Errors use the base listener, not cookingTutorialListener. When it is null, nothing is reported.
			if (this.owner.listener != null) {
				this.owner.listener.onError();
				return;
			}
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				e.getMessage();
				this.owner.listener.onError();
				return;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				e.getMessage();
				this.owner.listener.onError();
				return;
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				e.getMessage();
				this.owner.listener.onError();
				return;
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				e.getMessage();
				this.owner.listener.onError();
				return;
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				e.getMessage();
				this.owner.listener.onError();
				return;
			}
		} catch (Exception e) {
			if (this.owner.listener != null) {
				e.getMessage();
				this.owner.listener.onError();
				return;
			}
		}
	}
}
