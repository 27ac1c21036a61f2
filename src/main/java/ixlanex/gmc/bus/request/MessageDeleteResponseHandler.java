package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

/**
 * Handles one MessageDeleteRequest reply. It keeps the keyless URL so a retry can append a new key.
 */
final class MessageDeleteResponseHandler extends com.a.a.c.k {
	
	final MessageDeleteRequest owner;
	private final String url;
	MessageDeleteResponseHandler(MessageDeleteRequest owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void a(Object o) {
		String response = (String) o;
		try {
			// The marker is matched with its double quotes. A rejected key triggers resetServices
			// and one new fetch; a rejection of that fetch ends in onError.
			if (KeyRetry.retry(owner, response)) {
				// key rejected: reset and retry with a fresh key
				owner.resetServices();
				owner.fetch(url, AppManager.getOrCreate(owner.context).getSecureKey());
			} else if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
				// drop the surrounding quote characters
				String unencryptReponse = response.substring(1, response.length() - 1);
				// A one-character reply makes the substring above throw, and the final catch
				// reports that as onError.
				String finalXml = AppManager.keyStore.decrypt(unencryptReponse
						, AppManager.getInstance().getSecureKey()
						, AppInfoBuilder.buildInfo());

				com.google.gson.Gson mapper = new com.google.gson.Gson();
				owner.result = mapper.fromJson(finalXml, DoResultDTO.class);
				// The result is written before posting, so the notifier sees it on the handler's
				// thread.
				owner.handler.post(owner.notifier);
			} else {
				// Empty replies and replies containing "$Exception$:" reach this branch. Nothing
				// is reported without a listener.
				if (owner.listener != null) {
					owner.listener.onError();
				}
			}
		} catch (InvalidKeyException e) {
			// Crypto failures are each logged and then reported through the same onError, without
			// details.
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
			// Other failures, including the mapping step, report onError without logging.
			if (owner.listener != null) {
				e.getMessage();
				owner.listener.onError();
			}
		}
	}
}
