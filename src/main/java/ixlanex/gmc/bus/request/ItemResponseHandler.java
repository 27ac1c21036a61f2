/*
 * Handles the String reply for an ItemRequest. When KeyRetry reports a rejected key, the owner's
 * services are reset and fetch runs again on the stored keyless url with a key from getOrCreate.
 * Any other non-empty reply lacking "$Exception$:" loses its outer characters, is decrypted,
 * parsed by Gson into a DoResultDTO, saved to owner.result and delivered by posting
 * owner.notifier. Empty or exception-marked replies and any exception in the try trigger
 * owner.listener.onError when it is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class ItemResponseHandler extends com.a.a.c.k {
	
	final ItemRequest owner;
	/**
	 * Saved without the key so the retry can add a new one.
	 */
	private final String url;
	ItemResponseHandler(ItemRequest owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void a(Object o) {
		// This cast lies outside the try, so its failure skips the onError path.
		String response = (String) o;
		try {
			// The marker is matched with its double quotes. A rejected key causes resetServices
			// and one new fetch; a rejection of that fetch ends in onError.
			if (KeyRetry.retry(owner, response)) {
				// key rejected: reset and retry with a fresh key
				owner.resetServices();
				owner.fetch(url, AppManager.getOrCreate(owner.context).getSecureKey());
			} else if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
				// drop the surrounding quote characters
				String unencryptReponse = response.substring(1, response.length() - 1);
				// A reply of "abc" becomes abc before decrypting; a single-character reply throws
				// in substring and reaches the final catch.
				String finalXml = AppManager.keyStore.decrypt(unencryptReponse
						, AppManager.getInstance().getSecureKey()
						, AppInfoBuilder.buildInfo());

				// Gson treats the decrypted text as JSON.
				com.google.gson.Gson mapper = new com.google.gson.Gson();
				owner.result = mapper.fromJson(finalXml, DoResultDTO.class);
				owner.handler.post(owner.notifier);
			} else {
				if (owner.listener != null) {
					owner.listener.onError();
				}
			}
		} catch (InvalidKeyException e) {
			// Crypto exceptions print a trace, then report onError when a listener is set.
			e.printStackTrace();
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		} catch (Exception e) {
			// Any other exception in the try, such as a substring or Gson failure, reports onError
			// with no trace.
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		}
	}
}
