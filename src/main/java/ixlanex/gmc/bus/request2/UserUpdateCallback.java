/*
 * Handles the server reply to one user update. A key refusal resends the kept user. Otherwise a
 * non-empty reply without the exception marker is parsed as JSON, and User_UpdateUserInfoResult is
 * decrypted with the secure key current at reply time. The decrypted text is read into a
 * DoResultDTO on the bus and deliverer is posted. The listener is told only that the update is
 * done, so callers read bus.result if they need the outcome. Empty or marked replies and any
 * exception call onError.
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
import ixlanex.gmc.dto.UserUpdateDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class UserUpdateCallback extends k {
	final UserUpdateBus bus;
	UserUpdateCallback(UserUpdateBus theBus, UserUpdateDTO theUser) {
		bus = theBus;
		this.user = theUser;
	}
	/**
	 * Kept so that a refused request can be resent with the same user data.
	 */
	private final UserUpdateDTO user;
	@Override
	public final void a(final Object response) {
		String responseString = (String) response;
		try {
			// The key was refused. Services are reset before the key is read, then the same user
			// is resent. A rejection of that resend is a failure.
			if (KeyRetry.retry(bus, responseString)) {
				bus.resetServices();
				bus.updateUser(user, AppManager.getOrCreate(bus.context).getSecureKey());
			} else {

				// A reply of "" yields compareTo 0 and goes to onError, as does any reply
				// containing $Exception$:.
				if (responseString.compareTo("") != 0
						&& responseString.indexOf("$Exception$:") == -1) {	
					
					JSONObject jsonObj = new JSONObject(responseString);
					String encripted = jsonObj.getString("User_UpdateUserInfoResult");				

					String secureKey = AppManager.getInstance().getSecureKey();
					String output = AppManager.keyStore.decrypt(
						encripted, secureKey, AppInfoBuilder.buildInfo());
					Gson jsonMapper = new Gson();
					// Set before the post, so it is in place when onDone fires on the handler's
					// thread.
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
