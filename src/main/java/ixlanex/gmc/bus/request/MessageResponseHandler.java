/*
 * Handles one response for a MessageBus in a(Object). When KeyRetry.retry returns true, it resets
 * the bus and calls fetch again with the keyless URL and a newly obtained key. A non-empty body
 * without the $Exception$: marker is decrypted, parsed into an FMessageDTO and posted through the
 * bus's notifier. Any other body, and any exception raised inside the try, goes to the bus's error
 * listener if one is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.dto.FMessageDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class MessageResponseHandler extends k {
	/**
	 * URL without its key, kept so a retry can append a fresh key to it.
	 */
	private final String url;

	MessageResponseHandler(MessageBus bus, String url) {
		super();
		this.owner = bus;
		this.url = url;
	}

	@Override
	public final void a(Object response) {
		// The cast happens before the try, so a non-String argument is thrown from here rather
		// than reported through onError.
		String strResponse = (String) response;
		try {
			if (KeyRetry.retry(owner, strResponse)) {
                // The server rejected the key: reset and retry with a fresh one.
                owner.resetServices();
                owner.fetch(url,
                        AppManager.getOrCreate(owner.context).getSecureKey());
			} else if ((strResponse.compareTo("") != 0) && (strResponse.indexOf("$Exception$:") == -1)) {
				// Strip the surrounding quotes of the encrypted payload.
				String outEncrypted = strResponse.substring(1, strResponse.length()-1);
				// A body "abc" with its quotes has length 5, so the strip above takes substring(1,
				// 4) = abc; a one-character body throws there and ends in the last catch.
				String decrypted = AppManager.keyStore.decrypt(
						outEncrypted,
						AppManager.getInstance().getSecureKey(),
						AppInfoBuilder.buildInfo());

				Gson mapper = new Gson();
	            // The message is stored before posting, because the notifier reads owner.message
	            // only when it runs.
	            owner.message = mapper.fromJson(decrypted, FMessageDTO.class);
	            owner.handler.post(owner.notifier);
			} else if (owner.listener != null) {
                owner.listener.onError();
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

    final MessageBus owner;
}
