/*
 * Handles the String reply for an FPointGroupRequest. A rejection seen by KeyRetry resets the
 * owner's services and resends the keyless url through sendGet with a key from getOrCreate.
 * Otherwise a non-empty reply lacking "$Exception$:" has its outer characters stripped, is
 * decrypted, parsed into an FPointGroupDTO, stored in owner.result, and delivered by posting
 * resultRunnable to owner.handler. An empty or exception-marked reply, and any exception inside
 * the try, call listener.onError only if that listener is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.dto.FPointGroupDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class FPointGroupResponseHandler extends com.a.a.c.k {
	
	final FPointGroupRequest owner;
	/**
	 * The request URL without its key, reused by the retry in sendGet.
	 */
	private final String url;
	FPointGroupResponseHandler(FPointGroupRequest owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void a(Object o) {
		// The cast runs before the try, so its failure does not reach the catch blocks.
		String response = (String) o;
		try {
			// The marker is matched with its double quotes, so a bare Wrong Key! is not caught
			// here. A rejected reply sends one new request; a rejection of that one ends in onError.
			if (KeyRetry.retry(owner, response)) {
				// key rejected: reset and retry with a fresh key
				owner.resetServices();
				owner.sendGet(url, AppManager.getOrCreate(owner.context).getSecureKey());
			} else if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
				// drop the surrounding quote characters
				String unencryptReponse = response.substring(1, response.length() - 1);
				// Example: a reply of "abc" with quotes leaves abc to decrypt; a reply of one
				// character makes substring throw into the final catch. The key comes from
				// getInstance(), while the retry uses getOrCreate(context).
				String finalXml = AppManager.keyStore.decrypt(unencryptReponse
						, AppManager.getInstance().getSecureKey()
						, AppInfoBuilder.buildInfo());

				// Gson reads the decrypted text as JSON.
				com.google.gson.Gson mapper = new com.google.gson.Gson();
				owner.result = mapper.fromJson(finalXml, FPointGroupDTO.class);
				// The FPointGroupDTO must be stored before the post, since resultRunnable runs
				// later on the handler's thread.
				owner.handler.post(owner.resultRunnable);
			} else {
				if (owner.listener != null) {
					owner.listener.onError();
				}
			}
		} catch (InvalidKeyException e) {
			// Crypto failures print a trace, then report onError if a listener exists.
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
			// Any other failure in the try, such as an out-of-range substring or a Gson syntax
			// error, reports onError without a trace.
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		}
	}
}
