/*
 * Handles the server reply to one tip update. A key refusal resends the kept tip. Otherwise a
 * non-empty reply without the exception marker is parsed as JSON, and User_UpdateTipResult is
 * decrypted with the secure key current at reply time. The decrypted text is read into a
 * DoResultDTO on the bus and deliverer is posted. Empty or marked replies and any exception call
 * the bus listener's onError.
 */
package ixlanex.gmc.bus.request2;

import android.util.Log;

import com.a.a.c.k;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class TipUpdateCallback extends k {
	final TipUpdateBus bus;
	TipUpdateCallback(TipUpdateBus theBus, TipDTO theTip) {
		bus = theBus;
		this.tip = theTip;
	}
	/**
	 * Held so that a refused request can be rebuilt with the same tip.
	 */
	private final TipDTO tip;
	@Override
	public final void a(final Object response) {
		String responseString = (String) response;
		try {
			// Writes the raw reply to the log at error level before any check is made.
			Log.e("arg2", responseString);
			// The key was refused. Services are reset first, then the same tip is resent with the
			// key read after the reset. A rejection of that resend is a failure.
			if (KeyRetry.retry(bus, responseString)) {
				bus.resetServices();
				bus.updateTip(tip, AppManager.getOrCreate(bus.context).getSecureKey());
			} else {

				// For example, a reply of "" gives compareTo 0 and goes to onError. Text
				// containing $Exception$: goes there too.
				if (responseString.compareTo("") != 0
						&& responseString.indexOf("$Exception$:") == -1) {		
					
					JSONObject jsonObj = new JSONObject(responseString);
					String encripted = jsonObj.getString("User_UpdateTipResult");						

					String secureKey = AppManager.getInstance().getSecureKey();
					String output = AppManager.keyStore.decrypt(encripted,
						secureKey, AppInfoBuilder.buildInfo());
					Gson jsonMapper = new Gson();
					// Must be set before the post, because the deliverer reads bus.result when it
					// runs.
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
