/*
 * Handles the reply to a PhotoLoader request. On a key failure it resends the stored request with
 * a fresh key. Otherwise it decrypts the text into a DoResultDTO stored in owner.result and posts
 * owner.notifier, which reads that field. The stored request ends with "Key=" and carries no key,
 * so a retry can append the new one. Failures reach owner.listener.onError only when a listener is
 * set.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import com.a.a.c.k;
import com.google.gson.Gson;

final class DoResultResponseHandler extends k {

	private final String request;

	final PhotoLoader owner;

	DoResultResponseHandler(PhotoLoader owner, String request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void a(Object arg0) {
		String result = (String) arg0;
		try {
			if (KeyRetry.retry(request, result)) {
				// if wrong Key, get new key and try again
				owner.resetServices();
				owner.requestUrl(request, AppManager.getOrCreate(owner.context)
						.getSecureKey());
			} else {
				if (!result.equals("") && result.indexOf("$Exception$:") == -1) {
					result = result.substring(1, result.length() - 1);
					// Gson throws on malformed decrypted text. The final catch reports that
					// through onError without printing a stack trace.
					result = AppManager.keyStore.decrypt(result,
							AppManager.getInstance().getSecureKey(),
							AppInfoBuilder.buildInfo());

					Gson mapper = new Gson();
					owner.result = mapper.fromJson(result, DoResultDTO.class);

					// owner.result is the only handoff to the notifier, so a second reply handled
					// before this runnable runs overwrites it and the callback sees the later
					// value.
					owner.handler.post(owner.notifier);
				} else if (owner.listener != null) {
					owner.listener.onError();
				}
			}
		} catch (InvalidKeyException e) {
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
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		}

	}

}
