/*
 * Handles the server reply to one password change. A key refusal resends the same user id and
 * passwords. Otherwise a non-empty reply without the exception marker is parsed as JSON, and
 * User_UpdateUserPasswordResult is decrypted with the secure key current at reply time. The
 * decrypted text is read into a DoResultDTO on the bus and deliverer is posted. Empty or marked
 * replies and any exception call the bus listener's onError.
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

import org.json.JSONObject;

final class UserPasswordCallback extends k {
	final UserPasswordBus bus;
	UserPasswordCallback(UserPasswordBus theBus, int theUserId, String theOldPass,
			String theNewPass) {
		bus = theBus;
		userId = theUserId;
		oldPass = theOldPass;
		newPass = theNewPass;
	}
	/**
	 * These three values are kept only so that a refused request can be sent again unchanged.
	 */
	private final int userId;
	private final String oldPass;
	private final String newPass;
	@Override
	public final void a(final Object response) {
		String responseString = (String) response;
		try {
			// On a key refusal, services are reset before getOrCreate reads the key, so the resend
			// carries the key obtained after the reset.
			if (KeyRetry.retry(bus, responseString)) {
				bus.resetServices();
				bus.updatePassword(userId, oldPass, newPass, AppManager.getOrCreate(bus.context).getSecureKey());			
			} else {

				// An empty reply, where compareTo returns 0, or one containing $Exception$: goes
				// to onError.
				if (responseString.compareTo("") != 0
						&& responseString.indexOf("$Exception$:") == -1) {

					JSONObject jsonObj = new JSONObject(responseString);
					String encripted = jsonObj
							.getString("User_UpdateUserPasswordResult");

					String secureKey = AppManager.getInstance().getSecureKey();
					String output = AppManager.keyStore.decrypt(
						encripted, secureKey, AppInfoBuilder.buildInfo());
					Gson jsonMapper = new Gson();
					// Stored before the post because the deliverer reads it from the bus on the
					// handler's thread.
					bus.result = jsonMapper.fromJson(output,DoResultDTO.class);							
					bus.handler.post(bus.deliverer);

				} else {
					if (bus.listener != null) {
						bus.listener.onError();
					}
				}
			}
		} catch (InvalidKeyException e) {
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
			if (bus.listener != null) {
				bus.listener.onError();
			}
		}
	}
}
