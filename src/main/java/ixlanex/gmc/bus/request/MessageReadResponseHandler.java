/*
 * Handles one MessageRequest reply. A key rejection resends the same keyless URL once with
 * AppManager's key. A non-empty reply without the "$Exception$:" marker is unquoted, decrypted and
 * parsed by Gson into a DoResultDTO on owner.result, and owner.resultNotifier is then posted to
 * owner.handler. Any other reply, or any exception inside the try, calls the inherited listener's
 * onError when one is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class MessageReadResponseHandler extends k {

	/**
	 * Kept without a key so executeRequest can append a fresh one on a resend.
	 */
	private final String url;
	final MessageRequest owner;

	MessageReadResponseHandler(final MessageRequest owner, final String url) {
		super();

		this.owner = owner;

		this.url = url;

	}

	@Override
	public void a(final Object content) {

		String strContent = (String) content;
		try {
			// Key rejected: reset and resend this URL with AppManager's key; a rejection of
			// that resend ends in onError.
			if (KeyRetry.retry(owner, strContent)) {
				owner.resetServices();
				owner.executeRequest(url,
						AppManager.getOrCreate(owner.context).getSecureKey());
			} else if (strContent.compareTo("") != 0
					&& strContent.indexOf("$Exception$:") == -1) {

				// Drops the first and last characters, the quotes around the ciphertext. A
				// one-character reply makes substring throw, and the final catch turns that into
				// onError.
				String encryptedResult = strContent.substring(1,
						strContent.length() - 1);
				// Decryption takes the key from AppManager.getInstance, while the resend above
				// takes it from getOrCreate(owner.context).
				String decryptedResult = AppManager.keyStore.decrypt(
						encryptedResult, AppManager.getInstance()
						.getSecureKey(), AppInfoBuilder.buildInfo());

				Gson mapper = new Gson();

				owner.result = mapper.fromJson(decryptedResult,
						DoResultDTO.class);

				// result is stored before the post so it is in place when the runnable runs on the
				// handler's thread.
				owner.handler.post(owner.resultNotifier);

			} else {
				if (owner.listener != null) {
					owner.listener.onError();
				}
			}
		} catch (InvalidKeyException e) {
			// Each crypto failure prints its stack trace and then reports onError; the catch-all
			// at the end reports without printing.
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
			// Covers runtime failures such as a throwing substring or a Gson parse error on the
			// decrypted text.
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}

	}
}
