/*
 * Handles one response for a PlaceLoader in a(Object). When KeyRetry.retry returns true, it resets
 * the loader and calls execute again with the stored keyless URL and a newly obtained key. A
 * non-empty body without the $Exception$: marker is decrypted, turned into an FPlaceDTO by Gson
 * and handed to the loader's notifier. Anything else, including an exception inside the try, calls
 * the loader's error listener if one is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.dto.FPlaceDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PlaceResponseHandler extends k {
	/**
	 * Keyless URL, reused on retry so the fresh key replaces the old one instead of being added
	 * after it.
	 */
	private final String url;

	PlaceResponseHandler(PlaceLoader loader, String uel) {
		super();
		owner = loader;
		url = uel;
	}

	@Override
	public final void a(Object object) {
		// This cast is outside the try, so a non-String argument escapes this method instead of
		// reaching onError.
		String responseBody = (String) object;
		try {
			if (KeyRetry.retry(owner, responseBody)) {
                // The server rejected the key: reset and retry with a fresh one.
                owner.resetServices();
				owner.execute(url, AppManager.getOrCreate(owner.context).getSecureKey());
			} else if ((responseBody.compareTo("") != 0) && (responseBody.indexOf("$Exception$:") == -1)) {
	            // Strip the surrounding quotes of the encrypted payload.
	            String outEncrypted = responseBody.substring(1, responseBody.length() - 1);

				// Decryption uses the key from AppManager.getInstance(), while a retry takes its
				// key from getOrCreate with the loader's context.
				String decrypted = AppManager.keyStore.decrypt(outEncrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
				Gson mapper = new Gson();
	            // result must be set before the post, because PlaceNotifier reads it only when it
	            // runs; a later response stored before then is what the listener receives.
	            owner.result = mapper.fromJson(decrypted, FPlaceDTO.class);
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

	final PlaceLoader owner;
}
