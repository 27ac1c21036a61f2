/*
 * Handles a reply for TutorialCategoryBus. A key rejection resets services and refetches with a
 * new key. A non-empty reply without "$Exception$:" is unquoted, decrypted, passed through
 * JsonListWrapper.wrapAsList, parsed by Gson and posted to the bus's handler. Other replies and
 * any thrown exception call the base listener's onError when it is set.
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
import ixlanex.gmc.util.JsonListWrapper;
import ixlanex.gmc.dto.FTutorialCategorySubDTO;

final class TutorialCategoryFetchCallback extends k {
	final TutorialCategoryBus owner;
	/**
	 * The keyless URL, ending in "&Key=", which the retry reuses with a fresh key.
	 */
	private final String requestUrl;

	TutorialCategoryFetchCallback(TutorialCategoryBus bus, String url) {
		this.owner = bus;
		this.requestUrl = url;
	}
	
	@Override
	public final void a(Object response) {
		String updateVersion = (String) response;
		try {
			// The server rejected the key: reset and retry with a fresh one.
			if (KeyRetry.retry(this.requestUrl, updateVersion)) {
				this.owner.resetServices();
				this.owner.fetch(this.requestUrl, AppManager.getOrCreate(this.owner.context).getSecureKey());
				return;
			}
			// updateVersion holds the whole reply text. A reply of "\"abc\"" becomes abc, and a
			// one-character reply makes substring throw into the final catch.
			if ((updateVersion.compareTo("") != 0) && (updateVersion.indexOf("$Exception$:") == -1)) {
				// Strip the surrounding quotes and decrypt the payload.
				updateVersion = updateVersion.substring(1, updateVersion.length() - 1);
				String strResult = AppManager.keyStore.decrypt(updateVersion, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());		    	
				// Unlike the other callbacks, this one reshapes the decrypted text with
				// JsonListWrapper.wrapAsList before Gson maps it.
				strResult = JsonListWrapper.wrapAsList(strResult);
				Gson jsonMapper = new Gson();
				// category is set before the post so the runnable reads this reply.
				this.owner.category = jsonMapper.fromJson(strResult, FTutorialCategorySubDTO.class);		    	 
				this.owner.handler.post(this.owner.deliverer);
				return;
			}
			// Errors use the base listener, not tutorialCategoryListener. A null listener means the failure is
			// dropped.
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
