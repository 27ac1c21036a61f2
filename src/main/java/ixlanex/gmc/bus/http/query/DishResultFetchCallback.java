/*
 * Handles a reply for DishResultBus. A key rejection resets services and calls fetch again with a
 * fresh key. A non-empty reply without "$Exception$:" is unquoted, decrypted with AppManager's key
 * and app info, and parsed into result. Everything else, and any exception, calls the base
 * listener's onError when that listener is set.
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
import ixlanex.gmc.dto.DoResultDTO;

final class DishResultFetchCallback extends k {
	final DishResultBus owner;
	/**
	 * The URL without its key, kept so the retry can append a new one.
	 */
	private final String requestUrl;

	DishResultFetchCallback(DishResultBus bus, String url) {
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
				this.owner.fetch(this.requestUrl, AppManager.getOrCreate(this.owner.context).getSecureKey());
				return;
			}
			// A reply of "\"abc\"" is cut to abc before decryption; an empty reply skips this
			// block.
			if ((strResponse.compareTo("") != 0) && (strResponse.indexOf("$Exception$:") == -1)) {
				// Strip the surrounding quotes and decrypt the payload.
				strResponse = strResponse.substring(1, strResponse.length() - 1);
				String strResult = AppManager.keyStore.decrypt(strResponse, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());		    	
				Gson jsonMapper = new Gson();
				// result is written before the post so the runnable sees this reply.
				this.owner.result = jsonMapper.fromJson(strResult, DoResultDTO.class);		    	 
				this.owner.handler.post(this.owner.deliverer);
				return;
			}
			// Failures go to the base listener from BaseService, not to dishResultListener; when
			// it is null, nothing is reported.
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
