/*
 * Handles the server reply to one talk insert. A key refusal resends the kept topic. Otherwise a
 * non-empty reply without the exception marker is parsed as JSON, and its Talk_InsertTalkResult
 * value is decrypted with the secure key that is current when the reply arrives. The decrypted
 * text is read into a DoResultDTO on the bus before deliverer is posted. An empty or marked reply,
 * or any thrown exception, goes to the bus listener's onError instead.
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
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class TalkInsertCallback extends k {
	final TalkInsertBus bus;
	TalkInsertCallback(TalkInsertBus theBus, TalkDTO theTopic) {
		bus = theBus;
		this.topic = theTopic;
	}
	/**
	 * Kept so that a request whose key was refused can be resent with the same topic.
	 */
	private final TalkDTO topic;
	@Override
	public final void a(final Object response) {
		String responseString = (String) response;
		try {
			// The key was refused. Services are reset first, then the same topic is resent with
			// the key read afterwards; a second refusal in a row is reported as a failure.
			if (KeyRetry.retry(topic, responseString)) {
				bus.resetServices();
				bus.insertTalk(topic, AppManager.getOrCreate(bus.context).getSecureKey());
			} else {

				// An empty reply makes compareTo return 0 and goes to onError. Any reply
				// containing $Exception$: goes there as well.
				if (responseString.compareTo("") != 0
						&& responseString.indexOf("$Exception$:") == -1) {		
					
						JSONObject jsonObj = new JSONObject(responseString);
						String encripted = jsonObj.getString("Talk_InsertTalkResult");
						
						String secureKey = AppManager.getInstance().getSecureKey();
						String output = AppManager.keyStore.decrypt(
							encripted, secureKey, AppInfoBuilder.buildInfo());	
						Gson jsonMapper = new Gson();
						// result is set before the post because the deliverer reads it from the
						// bus when it later runs on the handler's thread.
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
