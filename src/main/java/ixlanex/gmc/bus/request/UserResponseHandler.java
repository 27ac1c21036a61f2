/*
 * Handles the reply to a user search request. A reply that KeyRetry flags causes resetServices and
 * a second request using the getOrCreate key. A non-empty reply without the exception marker is
 * cut by one character at each end, decrypted, parsed into an FUserBasicDTO, stored on the fetcher
 * and posted to its Handler. Every other path, including exceptions, calls onError on the
 * inherited listener when one is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class UserResponseHandler extends k {
   private final String url;
   final UserFetcher fetcher;

   UserResponseHandler(UserFetcher fetcher, String url) {
      this.fetcher = fetcher;
      this.url = url;
   }

   @Override
   public final void a(Object res) {
      String response = (String)res;
      try {
         // Checked ahead of decryption. Re-requests url with the key from getOrCreate; a
         // rejection of that request ends in onError.
         if (KeyRetry.retry(this.fetcher, response)) {
            this.fetcher.resetServices();
            // url ends in "&Key=", so request appends the new key in the same position as the
            // first key.
            this.fetcher.request(this.url, AppManager.getOrCreate(this.fetcher.context).getSecureKey());
            return;
         }

         // An empty reply, or a reply containing the marker anywhere, skips decryption and goes to
         // onError.
         if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
            // substring(1, length - 1) keeps the inner text, so a 7-character reply keeps the five
            // characters at indices 1 to 5. A 1-character reply throws, and the final catch
            // handles it.
            String e = response.substring(1, response.length() - 1);
            String decrypted = AppManager.keyStore.decrypt(e, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
            Gson mapper = new Gson();
            this.fetcher.user = mapper.fromJson(decrypted, FUserBasicDTO.class);
            // The post makes userListener run on the Handler's thread, after user has already been
            // set.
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
