/*
 * Converts the text passed to a into an FCommentTypeDTO for a CommentTypeLoader. On a key failure,
 * a resets the loader's services and fetches again with a fresh key. Otherwise it strips,
 * decrypts, wraps and parses the text into owner.commentType, then posts owner.deliverRunnable.
 * Error replies and thrown exceptions call owner.listener.onError only when a listener is set.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FCommentTypeDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

import com.a.a.c.k;
import com.google.gson.Gson;

final class CommentResponseHandler extends k {

	final CommentTypeLoader owner;

	CommentResponseHandler(CommentTypeLoader owner) {
		this.owner = owner;
	}

	@Override
	public void a(Object arg0) {
		// The cast sits outside the try, so a non-String argument throws ClassCastException to the
		// caller instead of reaching onError.
		String result = (String) arg0;
		try {

			if (KeyRetry.retry(owner, result)) {
				// if wrong Key, get new key and try again
				owner.resetServices();
				// The services are reset before refetching. The new key comes from getOrCreate
				// with the owner's context, while the decryption below uses getInstance.
				owner.fetchByKey(AppManager.getOrCreate(owner.context)
						.getSecureKey());
			} else {
				// An empty string, or a reply containing the marker anywhere, counts as an error;
				// with a null listener it is dropped silently.
				if (!result.equals("") && result.indexOf("$Exception$:") == -1) {
					// Removes the first and last character, so a 12-character reply becomes 10. A
					// one-character reply throws StringIndexOutOfBoundsException, which the final
					// catch reports.
					result = result.substring(1, result.length() - 1);
					String decryptedData = AppManager.keyStore.decrypt(result,
							AppManager.getInstance().getSecureKey(),
							AppInfoBuilder.buildInfo());
					decryptedData = JsonListWrapper.wrapAsList(decryptedData);
					Gson mapper = new Gson();
					owner.commentType = mapper.fromJson(decryptedData,
							FCommentTypeDTO.class);

					// deliver the result to UI
					owner.handler.post(owner.deliverRunnable);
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
