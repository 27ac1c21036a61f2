/*
 * Converts the reply to a profile request into a UserProfileDTO. A reply flagged by KeyRetry
 * resets the services and repeats the request with the getOrCreate key. A non-empty reply without
 * "$Exception$:" is stripped of its first and last character, decrypted, parsed and posted to the
 * fetcher's Handler. Empty or marked replies and thrown exceptions call onError on the inherited
 * listener, and some of the catch blocks also clear busy.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class UserProfileResponseHandler extends k {
   private final String url;
   final UserProfileFetcher fetcher;

   UserProfileResponseHandler(UserProfileFetcher fetcher, String url) {
      this.fetcher = fetcher;
      this.url = url;
   }

   @Override
   public final void a(Object res) {
      String response = (String)res;

      try {
         // Tested before decrypting. Retries the stored url with the key from getOrCreate; a
         // rejection of that retry ends in onError, and busy is unchanged.
         if (KeyRetry.retry(this.fetcher, response)) {
            this.fetcher.resetServices();
            // The stored url has no key, so this call appends the getOrCreate key after "&Key="
            // just as the first call did.
            this.fetcher.request(this.url, AppManager.getOrCreate(this.fetcher.context).getSecureKey());
            return;
         }

         // Both tests must pass: the reply must be non-empty and must contain the marker nowhere.
         if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
            // Removes one character from each end; a 5-character reply keeps indices 1 to 3. A
            // 1-character reply throws, and the generic catch reports onError and clears busy.
            String e = response.substring(1, response.length() - 1);
            String decrypted = AppManager.keyStore.decrypt(e, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
            Gson mapper = new Gson();
            this.fetcher.profile = mapper.fromJson(decrypted, UserProfileDTO.class);
            // The profile is stored before the post, because the runner reads profile only when it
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

         // busy is cleared only after the listener has been told, here and in each later catch.
         this.fetcher.busy = false;
      } catch (InvalidAlgorithmParameterException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }

         this.fetcher.busy = false;
      } catch (IllegalBlockSizeException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }

         this.fetcher.busy = false;
      } catch (BadPaddingException ex) {
         ex.printStackTrace();
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }

         this.fetcher.busy = false;
      } catch (Exception ex) {
         if (this.fetcher.listener != null) {
            this.fetcher.listener.onError();
         }

         this.fetcher.busy = false;
      }

   }
}
