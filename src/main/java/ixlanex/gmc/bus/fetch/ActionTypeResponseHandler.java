package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FActionTypeDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

final class ActionTypeResponseHandler extends k {

	final ActionTypeLoader loader;
	/**
	 * Holds the URL prefix ending in "Key=", not a key. The retry appends the refreshed secure key
	 * to it.
	 */
	private final String key;

	ActionTypeResponseHandler(ActionTypeLoader loader, String key) {
		this.loader = loader;
		this.key = key;
	}

	@Override
	public final void a(Object obj) {
		String result = (String) obj;
		try {
			// Retries once after a "Wrong Key!" reply; a repeated one goes to onError. Otherwise the
			// body is stripped of its first and last character, decrypted, wrapped and parsed. An
			// empty or "$Exception$:" body goes to onError.
			if (KeyRetry.retry(key, result)) {
				// Reset secure key, checksum, refresh again after network call back
				loader.resetServices();
				loader.requestActionType(key, AppManager.getOrCreate(loader.context).getSecureKey());
			} else if (result.compareTo("") != 0 && result.indexOf("$Exception$:") == -1) {
				// Remove
				// []
				// tags
				// begin
				// and
				// end
				// of
				// string
				String data = result.substring(1, result.length() - 1);
				// Decrypted with the current secure key and the app info. A body of a single
				// character has already thrown on the substring above.
				result = AppManager.keyStore.decrypt(data, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
				result = JsonListWrapper.wrapAsList(result);

				Gson jsonMapper = new Gson();
				loader.actionType = jsonMapper.fromJson(result, FActionTypeDTO.class);
				// Delivery is posted to the loader's handler, so the callback runs on the
				// handler's thread.
				loader.handler.post(loader.deliverRunnable);

			} else if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (InvalidKeyException e) {
			// Every failure path ends in onError when a listener is set. Only these cryptographic
			// and encoding failures also log a stack trace.
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if (loader.listener != null) {
				loader.listener.onError();
			}
		} catch (Exception e) {
			if (loader.listener != null) {
				loader.listener.onError();
			}
		}
	}
}
