/*
 * Handles the string reply to a BadgeBus request in a: it either re-sends the request with a fresh
 * key, decrypts and parses the reply into the owner's badge, or reports an error through the
 * owner's inherited listener. Success is delivered by posting owner.notifier rather than calling
 * resultListener directly, so the listener runs on the owner's handler thread.
 */
package ixlanex.gmc.bus.request;

import com.google.gson.Gson;
import com.a.a.c.k;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.dto.FBadgeDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

final class BadgeCallback extends k
{
  final BadgeBus owner;
  /**
   * Keyless url from BadgeBus, kept so a retry can append a newly read key.
   */
  private final String url;

  BadgeCallback(BadgeBus owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void a(Object result)
  {
    // This cast sits outside the try, so a non-String reply would throw ClassCastException past
    // every catch below.
    String response = (String)result;
    try
    {
      // The key-rejection check comes first, so a reply containing that text retries once
      // before failing. A null response fails here and reaches the catch-all.
      if (KeyRetry.retry(this.url, response))
      {
        this.owner.resetServices();
        AppManager appManager = AppManager.getOrCreate(this.owner.context);
        String key = appManager.getSecureKey();
        // Re-entering fetch repeats the internet check and creates a fresh BadgeCallback for the
        // same url.
        this.owner.fetch(this.url, key);
      }
      else if ((response.compareTo("") != 0) && (response.indexOf("$Exception$:") == -1))
      {
        // The payload is wrapped in quotes
        String encryptedData = response.substring(1, -1 + response.length());
        // The quote stripping above turns a reply "xyz" of length 5 into xyz via substring(1, 4);
        // a one-character reply makes substring(1, 0) throw, and the catch-all reports onError.
        AppManager appManager = AppManager.getInstance();
        String key = appManager.getSecureKey();
        String decryptedData = AppManager.keyStore.decrypt(encryptedData, key, AppInfoBuilder.buildInfo());
        // Only this callback wraps the decrypted text with JsonListWrapper.wrapAsList before Gson
        // parses it into FBadgeDTO.
        String wrappedData = JsonListWrapper.wrapAsList(decryptedData);
        Gson gson = new Gson();
        this.owner.badge = gson.fromJson(wrappedData, FBadgeDTO.class);
        this.owner.handler.post(this.owner.notifier);
      }
      else
      {
        // Reached for an empty reply or one containing "$Exception$:"; with no error listener the
        // reply is dropped without any report.
        if (this.owner.listener == null)
          return;
        ResponseListener listener = this.owner.listener;
        listener.onError();
      }
    }
    catch (InvalidKeyException e)
    {
      // Each crypto-specific catch prints the trace and reports onError; the final catch-all
      // reports without printing.
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener listener = this.owner.listener;
        e.getMessage();
        listener.onError();
      }
      return;
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener listener = this.owner.listener;
        e.getMessage();
        listener.onError();
      }
      return;
    }
    catch (InvalidAlgorithmParameterException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener listener = this.owner.listener;
        e.getMessage();
        listener.onError();
      }
      return;
    }
    catch (IllegalBlockSizeException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener listener = this.owner.listener;
        e.getMessage();
        listener.onError();
      }
      return;
    }
    catch (BadPaddingException e)
    {
      e.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener listener = this.owner.listener;
        e.getMessage();
        listener.onError();
      }
      return;
    }
    catch (Exception e)
    {
      if (this.owner.listener != null)
      {
        ResponseListener listener = this.owner.listener;
        e.getMessage();
        listener.onError();
      }
    }
  }
}
