/*
 * Turns the reply to an activity-log request into an FActivityLogDTO. When KeyRetry flags the
 * reply, the handler resets the services and sends a second request. A non-empty reply without the
 * exception marker is trimmed, decrypted, parsed with Gson, stored on the fetcher and delivered
 * through its Handler. Every other outcome, including any thrown exception, goes to the fetcher's
 * inherited listener as onError.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.dto.FActivityLogDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class ActivityLogResponseHandler extends k {
   private final String url;
   final ActivityLogFetcher fetcher;

   ActivityLogResponseHandler(ActivityLogFetcher fetcher, String url) {
      this.fetcher = fetcher;
      this.url = url;
   }

   @Override
   public final void a(Object res) {
      String response = (String)res;
      try {
         // Tested before decrypting. Retries url once with getOrCreate's key; a rejection of that
         // retry ends in onError.
         if (KeyRetry.retry(this.fetcher, response)) {
            this.fetcher.resetServices();
            // The stored url still ends in "&Key=", so request appends the getOrCreate key in the
            // same place the first key went.
            this.fetcher.request(this.url, AppManager.getOrCreate(this.fetcher.context).getSecureKey());
            return;
         }

         // compareTo("") != 0 holds for any non-empty reply, and a reply that contains the marker
         // anywhere counts as a server error.
         if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
            // Drops the first and last character, so a 10-character reply keeps the 8 characters
            // at indices 1 to 8. A 1-character reply makes substring throw, and the final catch
            // turns that into onError.
            String e = response.substring(1, response.length() - 1);
            String decrypted = AppManager.keyStore.decrypt(e, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
            Gson mapper = new Gson();
            this.fetcher.log = mapper.fromJson(decrypted, FActivityLogDTO.class);
            // Posting moves delivery onto the Handler's thread. The runner reads log only when it
            // runs.
            this.fetcher.handler.post(this.fetcher.callback);
            return;
         }

         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }
      } catch (InvalidKeyException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }
      } catch (UnsupportedEncodingException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }
      } catch (InvalidAlgorithmParameterException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }
      } catch (IllegalBlockSizeException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }
      } catch (BadPaddingException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }
      } catch (Exception ex) {
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }
      }

   }
}
