/*
 * Turns a raw string result into an FPlaceBasicDTO for a PlaceFilterQuery owner. A result that
 * KeyRetry accepts makes the owner repeat the same request with a freshly fetched secure key. Any
 * other non-empty result without "$Exception$:" has its outer characters stripped, is decrypted
 * and parsed with Gson, and is stored on the owner. The owner's deliverer is then posted to its
 * handler. Empty or exception-marked results, and any thrown exception, end in onError when the
 * owner has a listener.
 */
package ixlanex.gmc.bus.fetch2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PlaceBasicResponseHandler extends com.a.a.c.k
{
  private final String key;
  final PlaceFilterQuery owner;

  PlaceBasicResponseHandler(PlaceFilterQuery owner, String requestUrl)
  {
    this.owner = owner;
    // The key field stores the URL without its key, so a retry can append a new key to it.
    this.key = requestUrl;
  }

  @Override
  public final void a(Object result)
  {
    String response = (String)result;
    try
    {
      if (KeyRetry.retry(this.key, response))
      {
        // the server rejected the key: reset and retry with a fresh one
        this.owner.resetServices();
        this.owner.request(this.key, AppManager.getOrCreate(this.owner.context).getSecureKey());
      }
      else if ((response.compareTo("") != 0) && (response.indexOf("$Exception$:") == -1))
      {
        // the payload is an encrypted JSON string wrapped in quotes
        String decrypted = AppManager.keyStore.decrypt(response.substring(1, -1 + response.length()), AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
        Gson gson = new Gson();
        this.owner.placeBasic = gson.fromJson(decrypted, FPlaceBasicDTO.class);
        // placeBasic is assigned before the post, so it is set by the time the posted runnable
        // runs on the handler's thread.
        this.owner.handler.post(this.owner.deliverer);
      }
      else if (this.owner.listener != null)
      {
        // Reached for an empty result or one containing "$Exception$:"; with no listener set, the
        // result is dropped without notice.
        this.owner.listener.onError();
      }
    }
    catch (InvalidKeyException e)
    {
      // Each decryption failure prints its stack trace, reports onError when a listener is set,
      // and returns without retrying or posting.
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        e.getMessage();
        this.owner.listener.onError();
      }
      return;
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        e.getMessage();
        this.owner.listener.onError();
      }
      return;
    }
    catch (InvalidAlgorithmParameterException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        e.getMessage();
        this.owner.listener.onError();
      }
      return;
    }
    catch (IllegalBlockSizeException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        e.getMessage();
        this.owner.listener.onError();
      }
      return;
    }
    catch (BadPaddingException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        e.getMessage();
        this.owner.listener.onError();
      }
      return;
    }
    catch (Exception e)
    {
      // Any other exception, such as a Gson parse error, reports onError without printing a stack
      // trace.
      if (this.owner.listener != null)
      {
        e.getMessage();
        this.owner.listener.onError();
      }
    }
  }
}
