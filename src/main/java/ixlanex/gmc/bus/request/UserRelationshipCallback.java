/*
 * Handles the string reply to a UserRelationshipBus request: it re-sends with a fresh key,
 * decrypts and logs the reply and parses it into owner.user before posting owner.notifier, or
 * reports onError through the owner's inherited listener. The post makes resultListener run on the
 * bus's handler thread.
 */
package ixlanex.gmc.bus.request;

import android.util.Log;

import com.google.gson.Gson;
import com.a.a.c.k;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class UserRelationshipCallback extends k
{
  final UserRelationshipBus owner;
  /**
   * Keyless url, so the retry can append a newly read key.
   */
  private final String url;

  UserRelationshipCallback(UserRelationshipBus owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void a(Object reply)
  {
    // The cast precedes the try, so a non-String reply throws ClassCastException that no catch
    // below handles.
    String response = (String)reply;
    try
    {
      // The key-rejection check comes first, so a reply containing that text retries once; a
      // rejection of that retry fails to parse below and ends in onError. A null response fails
      // here and reaches the catch-all.
      if (KeyRetry.retry(this.owner, response))
      {
        this.owner.resetServices();
        AppManager appManager = AppManager.getOrCreate(this.owner.context);
        String key = appManager.getSecureKey();
        // fetch runs again with a new UserRelationshipCallback, repeating the internet check.
        this.owner.fetch(this.url, key);
      }
      else if ((response.compareTo("") != 0) && (response.indexOf("$Exception$:") == -1))
      {
        // The payload is wrapped in quotes
        String payload = response.substring(1, -1 + response.length());
        // For a reply "xyz" of length 5 the substring above yields xyz; with length 1 it calls
        // substring(1, 0), which throws, and the catch-all reports onError.
        AppManager appManager = AppManager.getInstance();
        String key = appManager.getSecureKey();
        String decryptedData = AppManager.keyStore.decrypt(payload, key, AppInfoBuilder.buildInfo());
        // The decrypted plaintext is written to the log under tag "friend" before Gson parses it.
        Log.d("friend", decryptedData);
        Gson jsonParser = new Gson();
        // Malformed JSON makes Gson throw, which reaches the catch-all and onError without a
        // trace.
        this.owner.user = jsonParser.fromJson(decryptedData, FUserBasicDTO.class);
        this.owner.handler.post(this.owner.notifier);
      }
      else
      {
        // Empty replies and those containing "$Exception$:" are reported here, or dropped when no
        // error listener is set.
        if (this.owner.listener == null)
          return;
        ResponseListener listener = this.owner.listener;
        listener.onError();
      }
    }
    catch (InvalidKeyException e)
    {
      // The crypto catches print the trace before onError; otherwise they act like the catch-all.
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
