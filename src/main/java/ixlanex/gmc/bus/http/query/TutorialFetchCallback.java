/*
 * Handles a reply for TutorialBus. A key rejection resets services and refetches with a new key. A
 * non-empty reply without "$Exception$:" is unquoted, decrypted, parsed into TutorialDTO and
 * posted to the bus's handler. Any other reply and any exception call the base listener's onError
 * when it is set.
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
import ixlanex.gmc.dto.TutorialDTO;

final class TutorialFetchCallback extends k {
	final TutorialBus owner;
	/**
	 * The URL without its key, ending in "&Key=", kept for the retry.
	 */
	private final String requestUrl;

	TutorialFetchCallback(TutorialBus bus, String url) {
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
				// The retry passes through fetch again, so a missing connection then ends in a
				// toast only.
				this.owner.fetch(this.requestUrl, AppManager.getOrCreate(this.owner.context).getSecureKey());
				return;
			}
			// A reply of "\"abc\"" becomes abc. A one-character reply makes substring throw, which
			// is caught below.
			if ((strResponse.compareTo("") != 0) && (strResponse.indexOf("$Exception$:") == -1)) {
				// Strip the surrounding quotes and decrypt the payload.
				strResponse = strResponse.substring(1, strResponse.length() - 1);
				String strResult = AppManager.keyStore.decrypt(strResponse, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());		    	
				Gson jsonMapper = new Gson();
				// tutorial is assigned before the post so the runnable reads this reply.
				this.owner.tutorial = jsonMapper.fromJson(strResult, TutorialDTO.class);		    	 
				this.owner.handler.post(this.owner.deliverer);
				return;
			}
			// Errors go to the base listener, not tutorialListener. When it is null, the failure is not
			// reported.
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
