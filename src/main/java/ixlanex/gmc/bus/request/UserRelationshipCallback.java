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

/**
 * Parses a reply into FUserBasicDTO on the owner. The url is held without the key so that a retry
 * can append a new one.
 */
final class UserRelationshipCallback extends k
{
  final UserRelationshipBus owner;
  private final String url;

  UserRelationshipCallback(UserRelationshipBus paramUserRelationshipBus, String paramString)
  {
    this.owner = paramUserRelationshipBus;
    this.url = paramString;
  }

  /**
   * Success goes through the owner's Handler; every failure calls the owner's listener directly,
   * and only when one is set.
   */
  @Override
  public final void a(Object paramObject)
  {
    String str1 = (String)paramObject;
    try
    {
      // The key-rejection check comes first, so a reply containing that text retries once; a
      // rejection of that retry fails to parse below and ends in onError. A null response fails
      // here and reaches the catch-all.
      if (KeyRetry.retry(this.owner, str1))
      {
        this.owner.resetServices();
        UserRelationshipBus localUserRelationshipBus = this.owner;
        String str2 = this.url;
        // The retry takes its key from AppManager.getOrCreate, not from the original caller.
        AppManager localAppManager = AppManager.getOrCreate(localUserRelationshipBus.context);
        String str3 = localAppManager.getSecureKey();
        localUserRelationshipBus.fetch(str2, str3);
      }
      else if ((str1.compareTo("") != 0) && (str1.indexOf("$Exception$:") == -1))
      {
        // The payload is wrapped in quotes
        String str2 = str1.substring(1, -1 + str1.length());
        // A one-character reply makes the substring above throw and ends in the catch-all.
        // Example: the seven-character reply "Hello", quotes included, becomes Hello.
        AppManager localAppManager3 = AppManager.getInstance();
        String str3 = localAppManager3.getSecureKey();
        String str4 = AppManager.keyStore.decrypt(str2, str3, AppInfoBuilder.buildInfo());
        Log.d("friend", str4);
        Gson localJsonMapper = new Gson();
        // Gson yields null for empty text, so user may be null.
        this.owner.user = localJsonMapper.fromJson(str4, FUserBasicDTO.class);
        UserRelationshipBus localUserRelationshipBus2 = this.owner;
        // The notifier reads user when it runs, so a later reply can replace it first.
        localUserRelationshipBus2.handler.post(localUserRelationshipBus2.notifier);
      }
      else
      {
        // Empty replies and replies containing "$Exception$:" end here.
        if (this.owner.listener == null)
          return;
        ResponseListener localResponseListener2 = this.owner.listener;
        String message = "Null or: " + str1;
        localResponseListener2.onError();
      }
    }
    catch (InvalidKeyException localInvalidKeyException)
    {
      // Crypto failures print a stack trace before onError; the final catch-all reports without
      // printing.
      localInvalidKeyException.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener localResponseListener1 = this.owner.listener;
        localInvalidKeyException.getMessage();
        localResponseListener1.onError();
      }
      return;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener localResponseListener3 = this.owner.listener;
        localUnsupportedEncodingException.getMessage();
        localResponseListener3.onError();
      }
      return;
    }
    catch (InvalidAlgorithmParameterException localInvalidAlgorithmParameterException)
    {
      localInvalidAlgorithmParameterException.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener localResponseListener4 = this.owner.listener;
        localInvalidAlgorithmParameterException.getMessage();
        localResponseListener4.onError();
      }
      return;
    }
    catch (IllegalBlockSizeException localIllegalBlockSizeException)
    {
      localIllegalBlockSizeException.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener localResponseListener5 = this.owner.listener;
        localIllegalBlockSizeException.getMessage();
        localResponseListener5.onError();
      }
      return;
    }
    catch (BadPaddingException localBadPaddingException)
    {
      localBadPaddingException.printStackTrace();
      if (this.owner.listener != null)
      {
        ResponseListener localResponseListener6 = this.owner.listener;
        localBadPaddingException.getMessage();
        localResponseListener6.onError();
      }
      return;
    }
    catch (Exception localException)
    {
      if (this.owner.listener != null)
      {
        ResponseListener localResponseListener7 = this.owner.listener;
        localException.getMessage();
        localResponseListener7.onError();
      }
    }
  }
}
