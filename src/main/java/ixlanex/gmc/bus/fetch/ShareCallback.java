/*
 * Processes the reply to a ShareBus request. When KeyRetry.retry returns true, it resets the
 * owner's services and resends. Otherwise, a non-empty reply without the exception marker is
 * unwrapped, decrypted and parsed into DoResultDTO for ShareNotifier. Every other outcome,
 * including any exception thrown along the way, calls owner.listener.onError(); crypto exceptions
 * also print a stack trace, but the final catch does not.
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

 final class ShareCallback extends com.a.a.c.k {
        
	 public ShareCallback(ShareBus owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}
        
	final ShareBus owner;

   	 private final String url;
   	 
        @Override
        public final void a(Object o) {
            // The cast precedes the try, so a non-String argument is thrown out of a rather than
            // reported.
            String str = (String) o;
            try {
                // Checked before the empty and exception tests, so a rejected key is resent once with a
                // fresh key, not reported; a second rejection in a row is reported.
                if (KeyRetry.retry(url, str)) {
                    this.owner.resetServices();
                    this.owner.sendRequest(
                            url,
                            AppManager.getOrCreate(this.owner.context).getSecureKey());
                } else if(!str.equals("") && str.indexOf("$Exception$:") == -1) {
                    // Strips one character from each end, so a 7-character reply keeps its middle
                    // 5; a reply of length 1 throws and reaches onError.
                    str = str.substring(1, str.length() - 1);
                    // The key comes from AppManager.getInstance(), while a resend uses
                    // getOrCreate(context).
                    str = AppManager.keyStore.decrypt(
                            str, AppManager.getInstance().getSecureKey(),
                            AppInfoBuilder.buildInfo());
                    Gson jp = new Gson();
                    // Set before posting so the notifier reads it; parse errors are unchecked and
                    // fall to the last catch.
                    this.owner.result = jp.fromJson(str, DoResultDTO.class);
                    // The same Runnable is posted each time, so a later reply can overwrite result
                    // before an earlier post runs.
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
