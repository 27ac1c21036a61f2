/*
 * Handles the reply to a UserBus request, resending with a new key when KeyRetry.retry returns
 * true. Otherwise it unwraps, decrypts and parses the reply into a DoResultDTO on owner.result,
 * then posts owner.notifier. Empty replies, the exception marker, and any caught exception call
 * owner.listener.onError().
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

final class UserCallback extends com.a.a.c.k {

	public UserCallback(UserBus owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}
	
	final UserBus owner;
	
   	 private final String url;

	    @Override
	    public final void a(Object o) {
	        // The cast sits outside the try, so a non-String argument escapes a.
	        String str = (String) o;
	        try {
	            // Checked before the empty and marker tests, so a reply for which KeyRetry.retry
	            // returns true is resent rather than reported.
	            if (KeyRetry.retry(url, str)) {
	                this.owner.resetServices();
	                // url lacks the key, so getOrCreate(context) supplies a fresh one, and
	                // sendRequest builds a new UserCallback for the resend.
	                this.owner.sendRequest(url,
	                        AppManager.getOrCreate(this.owner.context).getSecureKey());
	            } else if(!str.equals("") && str.indexOf("$Exception$:") == -1) {
	                // Removes one character at each end; a reply of length 1 throws and reaches
	                // onError.
	                str = str.substring(1, str.length() - 1);
	                str = AppManager.keyStore.decrypt(
	                        str, AppManager.getInstance().getSecureKey(),
	                        AppInfoBuilder.buildInfo());
	                Gson jp = new Gson();
	                // Written before the post so UserNotifier reads it; a Gson failure is
	                // unchecked and lands in the last catch.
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
