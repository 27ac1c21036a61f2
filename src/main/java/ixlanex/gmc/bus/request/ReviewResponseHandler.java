/*
 * Handles the reply to a review-list request. A reply that KeyRetry flags leads to resetServices
 * and one more request with the getOrCreate key. A non-empty reply without the exception marker is
 * trimmed by one character at each end, decrypted and parsed into an FReviewBasicDTO, stored on
 * the fetcher and posted to its Handler. All other cases, thrown exceptions included, call onError
 * on the fetcher's inherited listener if it is set.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.dto.place.FReviewBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class ReviewResponseHandler extends k {
   private final String url;
   final ReviewFetcher fetcher;

   ReviewResponseHandler(ReviewFetcher fetcher, String url) {
      this.fetcher = fetcher;
      this.url = url;
   }

   @Override
   public final void a(Object res) {
      String response = (String)res;
      try {
         // Rejection is tested before decryption. The request repeats once with getOrCreate's key;
         // a rejection of that repeat ends in onError.
         if (KeyRetry.retry(this.fetcher, response)) {
            this.fetcher.resetServices();
            // Because url ends in "&Key=", the repeat request carries only the new key and no
            // trace of the old one.
            this.fetcher.request(this.url, AppManager.getOrCreate(this.fetcher.context).getSecureKey());
            return;
         }

         // Any non-empty reply passes compareTo; a marker found at any position sends the reply to
         // onError instead.
         if (response.compareTo("") != 0 && response.indexOf("$Exception$:") == -1) {
            // For an 8-character reply, substring(1, 7) keeps the six inner characters. A
            // 1-character reply throws here, and the final catch calls onError.
            String e = response.substring(1, response.length() - 1);
            String decrypted = AppManager.keyStore.decrypt(e, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
            Gson mapper = new Gson();
            // Gson returns null for empty input, and that null would reach onLoaded through the
            // runner.
            this.fetcher.review = mapper.fromJson(decrypted, FReviewBasicDTO.class);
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
