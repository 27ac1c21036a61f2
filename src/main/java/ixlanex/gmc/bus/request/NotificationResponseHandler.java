/*
 * Decodes the reply to a notification request. If KeyRetry flags the reply, the handler resets the
 * services and calls request again. Otherwise a non-empty reply without the "$Exception$:" marker
 * has its outer characters stripped, is decrypted and parsed into an FNotificationDTO, and is
 * delivered on the fetcher's Handler. An empty or marked reply, or any exception, results in
 * onError on the inherited listener, when that listener is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.dto.FNotificationDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class NotificationResponseHandler extends k {
   private final String url;
   final NotificationFetcher fetcher;

   NotificationResponseHandler(NotificationFetcher fetcher, String url) {
      this.fetcher = fetcher;
      this.url = url;
   }

   @Override
   public final void a(Object res) {
      String response = (String)res;
      try {
         // Checked before decrypting so a rejection body never reaches the decryptor. Retries with
         // the key from getOrCreate; a rejection of that retry ends in onError.
         if (KeyRetry.retry(this.fetcher, response)) {
            this.fetcher.resetServices();
            // url was saved without the key, so this call rebuilds the full query with the
            // getOrCreate key after "&Key=".
            this.fetcher.request(this.url, AppManager.getOrCreate(this.fetcher.context).getSecureKey());
            return;
         }

         // Both tests must pass: an empty string or any occurrence of the marker skips decryption
         // and goes straight to onError.
         if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
            // Keeps everything between the first and last character; for a 6-character reply these
            // are indices 1 to 4. A reply shorter than 2 characters throws, and the generic catch
            // handles it.
            String e = response.substring(1, response.length() - 1);
            String decrypted = AppManager.keyStore.decrypt(e, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
            Gson mapper = new Gson();
            this.fetcher.notification = mapper.fromJson(decrypted, FNotificationDTO.class);
            // Delivery runs later on the Handler's thread, not on the thread that called a.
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
