/*
 * Handles a reply for a UserListLoader. After a retry signal from KeyRetry, it resets services and
 * re-requests with a fresh secure key. Otherwise it strips the outer characters, decrypts, wraps
 * the JSON, parses an FUserBasicDTO into the owner and posts the owner's dispatcher. Empty,
 * "$Exception$:" or failing replies go to owner.listener.onError.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class CommentTypeResponseHandler extends k {

	final UserListLoader owner;
	/**
	 * Checked by KeyRetry.retry and passed back to requestUrl as its first argument on a retry.
	 */
	private final String key;

	CommentTypeResponseHandler(UserListLoader owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final void a(Object obj) {
		String result = (String) obj;
		try {

			if (KeyRetry.retry(key, result)) {
				// Reset secure key, checksum, refresh again after network call back
				owner.resetServices();
				owner.requestUrl(key, AppManager.getOrCreate(owner.context).getSecureKey());
			} else if (result.compareTo("") != 0 && result.indexOf("$Exception$:") == -1) {

				// For example, "[abc]" yields "abc". A one-character body gives substring(1, 0),
				// which throws and ends in onError through the generic catch.
				String data = result.substring(1, result.length() - 1); // Remove
																		// []
																		// tags
																		// begin
																		// and
																		// end
																		// of
																		// string
				result = AppManager.keyStore.decrypt(data, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
				// For example, a decrypted [{"x":1}] becomes {"lstItem":[{"x":1}]}, so Gson can
				// read the array as a field of the object.
				result = "{\"lstItem\":" + result + "}";
				Gson jsonMapper = new Gson();
				owner.user = jsonMapper.fromJson(result, FUserBasicDTO.class);
				// Posting through the owner's handler runs delivery on that handler's thread
				// instead of inside this network callback.
				owner.handler.post(owner.dispatcher);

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
}
