/*
 * Handles the reply to a ListIdsBus GET. On a key rejection it resets the bus's services and calls
 * fetch again with the stored URL and a key from AppManager. A non-empty reply without the
 * exception marker is a quoted encrypted string: the quotes are cut off, the rest is decrypted and
 * mapped to DoResultDTO, and delivery is posted to resultListener. Any other reply, or a thrown
 * exception, goes to onError.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class ListIdsResponseHandler extends k {
  /**
   * Ends in "&Key=", so appending any key gives a complete URL.
   */
  private final String requestUrl;
  final ListIdsBus owner;

  ListIdsResponseHandler(final ListIdsBus owner, String requestUrl) {
    this.owner = owner;
    this.requestUrl = requestUrl;
  }

  @Override
  public final void a(Object arg0) {
    String jsonResult = (String) arg0;

    try {
      if (KeyRetry.retry(owner, jsonResult)) {
        // Wrong Key
        owner.resetServices();

        // retry with a fresh key
        String secureKey = AppManager.getOrCreate(owner.context).getSecureKey();

        owner.fetch(requestUrl, secureKey);

      } else if (jsonResult.compareTo("") != 0 && jsonResult.indexOf("$Exception$:") == -1) {

        // strip the surrounding quotes of the JSON string
        String encrypted = jsonResult.substring(1, jsonResult.length() - 1);
        // Example: the reply "abc", quotes included, becomes abc before decryption. A
        // one-character reply makes substring throw, and the generic catch handles it.
        String decrypted = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
        Gson mapper = new Gson();
        owner.result = mapper.fromJson(decrypted, DoResultDTO.class);
        // result is assigned first so that ListIdsDelivery finds it when the handler runs.
        owner.handler.post(owner.deliver);

      } else if (owner.listener != null) {
        owner.listener.onError();
      }

    } catch (InvalidKeyException e) {
      e.printStackTrace();
      if (owner.listener != null) {
        e.getMessage();
        owner.listener.onError();
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      if (owner.listener != null) {
        e.getMessage();
        owner.listener.onError();
      }
    } catch (InvalidAlgorithmParameterException e) {
      e.printStackTrace();
      if (owner.listener != null) {
        e.getMessage();
        owner.listener.onError();
      }
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
      if (owner.listener != null) {
        e.getMessage();
        owner.listener.onError();
      }
    } catch (BadPaddingException e) {
      e.printStackTrace();
      if (owner.listener != null) {
        e.getMessage();
        owner.listener.onError();
      }
    } catch (Exception e) {
      if (owner.listener != null) {
        e.getMessage();
        owner.listener.onError();
      }
    }
  }
}
