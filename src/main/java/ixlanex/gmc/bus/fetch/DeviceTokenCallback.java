/*
 * Turns the reply to a DeviceTokenBus request into a DoResultDTO on owner.result and posts
 * owner.notifier, or resends with a new key when KeyRetry.retry returns true. Empty replies,
 * replies containing the exception marker, and any caught exception call owner.listener.onError(),
 * which is a different field from deviceTokenListener.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class DeviceTokenCallback extends com.a.a.c.k {

	public DeviceTokenCallback(DeviceTokenBus owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}
	
	final DeviceTokenBus owner;
	
   	 private final String url;

	    @Override
	    public final void a(Object o) {
	        // The cast sits outside the try, so a non-String argument propagates out of a instead
	        // of calling onError.
	        String str = (String) o;
	        try {
	            // Tested before the other checks, so a rejected key is resent once rather than
	            // reported; a second rejection in a row is reported.
	            if (KeyRetry.retry(url, str)) {
	                this.owner.resetServices();
	                // url holds no key, so the fresh key from getOrCreate completes it, and
	                // sendRequest builds a new DeviceTokenCallback for the resend.
	                this.owner.sendRequest(url,
	                        AppManager.getOrCreate(this.owner.context).getSecureKey());
	            } else if(!str.equals("") && str.indexOf("$Exception$:") == -1) {
	                // Removes one leading and one trailing character, so a reply of [xyz] gives
	                // xyz; a single-character reply throws and ends in onError.
	                str = str.substring(1, str.length() - 1);
	                str = AppManager.keyStore.decrypt(
	                        str, AppManager.getInstance().getSecureKey(),
	                        AppInfoBuilder.buildInfo());
	                Gson jp = new Gson();
	                // Assigned before the post so the notifier reads this result; a Gson parse
	                // failure is unchecked and lands in the final catch.
	                this.owner.result = jp.fromJson(str, DoResultDTO.class);
	                this.owner.handler.post(this.owner.notifier);
	            } else {
	                if (this.owner.listener != null) {
	                    this.owner.listener.onError();
	                }
	            }
	        } catch (InvalidKeyException e) {
	            e.printStackTrace(); 
	            if (owner.listener != null)
	                owner.listener.onError();
	        } catch (UnsupportedEncodingException e) {
	            e.printStackTrace();
	            if (owner.listener != null)
	                owner.listener.onError();
	        } catch (InvalidAlgorithmParameterException e) {
	            e.printStackTrace();
	            if (owner.listener != null)
	                owner.listener.onError();
	        } catch (IllegalBlockSizeException e) {
	            e.printStackTrace();
	            if (owner.listener != null)
	                owner.listener.onError();
	        } catch (BadPaddingException e) {
	            e.printStackTrace();
	            if (owner.listener != null)
	                owner.listener.onError();
	        } catch (Exception e) {
	            if (owner.listener != null)
	                owner.listener.onError();
	        }
	    }
	}
