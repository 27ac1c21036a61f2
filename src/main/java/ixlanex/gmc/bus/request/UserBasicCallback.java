package ixlanex.gmc.bus.request;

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
final class UserBasicCallback extends k
{
  final UserBasicBus owner;
  private final String url;

  UserBasicCallback(UserBasicBus paramUserBasicBus, String paramString)
  {
    this.owner = paramUserBasicBus;
    this.url = paramString;
  }

  /**
   * Success goes through the owner's Handler; every failure calls the owner's listener directly,
   * and only when one is set.
   */
  @Override
  public final void a(Object paramObject)
  {
    String str = (String)paramObject;
    try
    {
      // The key-rejection check comes first, so a reply containing that text retries once
      // before failing. A null response fails here and reaches the catch-all.
      if (KeyRetry.retry(this.owner, str))
      {
        this.owner.resetServices();
        UserBasicBus localUserBasicBus = this.owner;
        String str2 = this.url;
        // The retry takes its key from AppManager.getOrCreate, not from the original caller.
        AppManager localAppManager = AppManager.getOrCreate(localUserBasicBus.context);
        String str3 = localAppManager.getSecureKey();
        localUserBasicBus.fetch(str2, str3);
      }
      else if ((str.compareTo("") != 0) && (str.indexOf("$Exception$:") == -1))
      {
        // The payload is wrapped in quotes
        String str2 = str.substring(1, -1 + str.length());
        // A one-character reply makes the substring above throw and ends in the catch-all.
        // Example: the seven-character reply "Hello", quotes included, becomes Hello.
        AppManager localAppManager3 = AppManager.getInstance();
        String str3 = localAppManager3.getSecureKey();
        String decryptedData = AppManager.keyStore.decrypt(str2, str3, AppInfoBuilder.buildInfo());
        Gson localJsonMapper = new Gson();
        // Gson yields null for empty text, so user may be null.
        this.owner.user = localJsonMapper.fromJson(decryptedData, FUserBasicDTO.class);
        UserBasicBus localUserBasicBus2 = this.owner;
        // The notifier reads user when it runs, so a later reply can replace it first.
        localUserBasicBus2.handler.post(localUserBasicBus2.notifier);
      }
      else
      {
        // Empty replies and replies containing "$Exception$:" end here.
        if (this.owner.listener == null)
          return;
        ResponseListener localResponseListener2 = this.owner.listener;
        String message = "Null or: " + str;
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
