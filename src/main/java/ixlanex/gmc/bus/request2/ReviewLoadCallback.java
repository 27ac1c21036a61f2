/*
 * Handles one ReviewLoadBus reply. A key rejection resets the services and reloads the same review
 * once with AppManager's key. A non-empty reply without the "$Exception$:" marker is unquoted,
 * decrypted, passed through JsonListWrapper.wrapAsList and parsed into a DoResultDTO, and
 * deliverer is then posted. Anything else, including any exception, calls the inherited listener's
 * onError when it is set.
 */
package ixlanex.gmc.bus.request2;

import com.a.a.c.k;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

final class ReviewLoadCallback extends k {
	final ReviewLoadBus bus;
	/**
	 * The review ID is kept because a retry rebuilds the whole URL through loadReview instead of
	 * reusing a stored one.
	 */
	ReviewLoadCallback(ReviewLoadBus theBus, int theReviewId) {
		bus = theBus;
		reviewId = theReviewId;
	}
	private final int reviewId;

	@Override
	public final void a(final Object response) {
		String responseString = (String) response;
		try {
			// KeyRetry keys on the bus, so a second rejection in a row falls through to the else
			// branch and ends in onError.
			if (KeyRetry.retry(bus, responseString)) {
				bus.resetServices();
				bus.loadReview(reviewId, AppManager.getOrCreate(bus.context).getSecureKey());			
			} else {

				if (responseString.compareTo("") != 0
						&& responseString.indexOf("$Exception$:") == -1) {

					// Strips the surrounding quote characters. A one-character reply makes
					// substring throw, and the final catch turns that into onError.
					String encripted = responseString.substring(1,
							responseString.length() - 1);
					
					String secureKey = AppManager.getInstance().getSecureKey();
					String output = AppManager.keyStore.decrypt(
						encripted, secureKey, AppInfoBuilder.buildInfo());
					
					// The decrypted text is wrapped before Gson reads it as a DoResultDTO.
					String objectoFinal = JsonListWrapper.wrapAsList(output);
					Gson jsonMapper = new Gson();
					bus.result = jsonMapper.fromJson(objectoFinal,DoResultDTO.class);							
					// result is set before the post, so it is ready when deliverer runs on the
					// handler's thread.
					bus.handler.post(bus.deliverer);
					
				} else {
					if (bus.listener != null) {
						bus.listener.onError();
					}
				}
			}
		} catch (InvalidKeyException e) {
			// Crypto failures print a stack trace and then report onError; the catch-all below
			// only reports.
			e.printStackTrace();
			if (bus.listener != null) {
				bus.listener.onError();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if (bus.listener != null) {
				bus.listener.onError();
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if (bus.listener != null) {
				bus.listener.onError();
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if (bus.listener != null) {
				bus.listener.onError();
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if (bus.listener != null) {
				bus.listener.onError();
			}
		} catch (Exception e) {
			// Takes runtime failures such as a throwing substring or a Gson parse error.
			if (bus.listener != null) {
				bus.listener.onError();
			}
		}
	}
}
