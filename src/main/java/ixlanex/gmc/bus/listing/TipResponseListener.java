package ixlanex.gmc.bus.listing;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.place.FTipDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

/**
 * Local response listener to handle the callback.
 */
final class TipResponseListener extends com.a.a.c.k {

	/** The owner service. */
	final TipBus owner;
	private final String requestUrl;
	
	TipResponseListener(TipBus owner,String url) {
		this.owner = owner;
		this.requestUrl = url;
	}
	
	@Override
	public final void a(Object response) {
		// The cast is outside the try. A non-String response throws to the caller, while null
		// fails inside and ends in onError.
		String test = (String) response;
		
		try {
			// Tested first, so a rejected key leads to one retry; a second rejection in a row ends in
			// onError.
			if (KeyRetry.retry(this.requestUrl, test)) {
				// The key was rejected: reset and retry with a fresh key
				this.owner.resetServices();
				this.owner.request(this.requestUrl, AppManager.getOrCreate(this.owner.context).getSecureKey());
			} else if (test.compareTo("") != 0 && test.indexOf("$Exception$:") == -1) {
				// A one-character response throws here and ends in onError.
				test = test.substring(1,test.length()-1); // strip the surrounding quotes
				test = AppManager.keyStore.decrypt(test, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
				com.google.gson.Gson mapper = new com.google.gson.Gson();
		
				this.owner.tip = mapper.fromJson(test, FTipDTO.class);
				
				// Delivery runs later on the thread that constructed the bus, not on this
				// callback's thread.
				this.owner.handler.post(this.owner.deliverRunnable);
			} else {
				// Empty response or server exception
				if (this.owner.listener != null) {
					// Errors go to the inherited listener field, not to tipListener.
					this.owner.listener.onError();
				}
			}
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				this.owner.listener.onError();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				this.owner.listener.onError();
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				this.owner.listener.onError();
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				this.owner.listener.onError();
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if (this.owner.listener != null) {
				this.owner.listener.onError();
			}
		} catch (Exception e) {
			// Any other exception ends in onError without a printed trace.
			if (this.owner.listener != null) {
				this.owner.listener.onError();
			}
		}
	}
}
