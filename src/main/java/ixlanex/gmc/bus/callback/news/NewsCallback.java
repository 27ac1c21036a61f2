/*
 * Converts the reply to a NewsLoader detail request into a NewsDTO. After a key rejection the
 * loader resets and resends once. Otherwise a non-empty reply without the "$Exception$:" marker is
 * trimmed, decrypted using AppManager's key and parsed by Gson into the loader's result, and the
 * notifier is posted. Empty or marked replies and any exception on the way go to
 * ResponseListener.onError, and are ignored when no listener is set.
 */
package ixlanex.gmc.bus.callback.news;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.dto.NewsDTO;

final class NewsCallback extends com.a.a.c.k
{

    /**
     * Source of the listener, handler, notifier and context, and target of the decoded result.
     */
    final NewsLoader owner;
    /**
     * The URL ends in "NewsID=<id>&Key=" without the key, which lets a resend attach a new key.
     */
    private final String requestBase;

    NewsCallback(NewsLoader loader, String url)
    {
        this.owner = loader;
        this.requestBase = url;
    }

    @Override
    public final void a(Object result)
    {
        // This cast is outside the try, so a non-String result throws ClassCastException to the
        // caller instead of calling onError.
        String response = (String)result;
        try
        {
            // On "Wrong Key!", services are reset and the same URL is resent once with AppManager's
            // key. A repeated rejection is reported as an error.
            if (KeyRetry.retry(this.requestBase, response))
            {
                this.owner.resetServices();
                this.owner.sendRequest(this.requestBase, AppManager.getOrCreate(this.owner.context).getSecureKey());
                return;
            }
            if ((response.compareTo("") != 0) && (response.indexOf("$Exception$:") == -1))
            {
                // Strips one character from each end, so a reply of length 8 keeps indices 1
                // through 6. With length 1, substring(1, 0) throws and the generic catch reports
                // it.
                String encrypted = response.substring(1, -1 + response.length());
                // Takes the key from AppManager.getInstance(), not the key passed to sendRequest.
                String json = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                Gson gson = new Gson();
                // Set before posting because NewsNotifier reads result only when it runs on the
                // Handler; another reply stored first would replace it.
                this.owner.result = gson.fromJson(json, NewsDTO.class);
                this.owner.handler.post(this.owner.notifier);
                return;
            }
            // Handles an empty reply or one containing the marker.
            if (this.owner.listener != null)
            {
                ResponseListener responseListener = this.owner.listener;
                responseListener.onError();
                return;
            }
        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
            if (this.owner.listener != null)
            {
                ResponseListener responseListener = this.owner.listener;
                e.getMessage();
                responseListener.onError();
                return;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            if (this.owner.listener != null)
            {
                ResponseListener responseListener = this.owner.listener;
                e.getMessage();
                responseListener.onError();
                return;
            }
        }
        catch (InvalidAlgorithmParameterException e)
        {
            e.printStackTrace();
            if (this.owner.listener != null)
            {
                ResponseListener responseListener = this.owner.listener;
                e.getMessage();
                responseListener.onError();
                return;
            }
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
            if (this.owner.listener != null)
            {
                ResponseListener responseListener = this.owner.listener;
                e.getMessage();
                responseListener.onError();
                return;
            }
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
            if (this.owner.listener != null)
            {
                ResponseListener responseListener = this.owner.listener;
                e.getMessage();
                responseListener.onError();
                return;
            }
        }
        catch (Exception e)
        {
            // Remaining failures, such as invalid JSON from Gson or the substring error, are
            // reported here without a stack trace.
            if (this.owner.listener != null)
            {
                ResponseListener responseListener = this.owner.listener;
                e.getMessage();
                responseListener.onError();
                return;
            }
        }
    }
}
