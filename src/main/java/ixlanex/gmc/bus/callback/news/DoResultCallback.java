/*
 * Turns the string reply to a DoResultLoader request into a DoResultDTO or an error. A
 * key-rejection reply triggers one resend. A non-empty reply without the "$Exception$:" marker is
 * trimmed, decrypted with AppManager's key, parsed by Gson and stored on the loader, and then the
 * loader's notifier is posted to its Handler. Anything else, including an exception in that chain,
 * reaches the loader's ResponseListener.onError when one is set.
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
import ixlanex.gmc.dto.DoResultDTO;

final class DoResultCallback extends com.a.a.c.k
{

    /**
     * Shared with the loader: this callback writes its result field and reads its listener,
     * handler, notifier and context.
     */
    final DoResultLoader owner;
    /**
     * The URL ends in "&Key=" without the key value, so a resend appends a fresh key instead of
     * adding a second one after the old one.
     */
    private final String requestBase;

    DoResultCallback(DoResultLoader loader, String url)
    {
        this.owner = loader;
        this.requestBase = url;
    }

    @Override
    public final void a(Object result)
    {
        // A non-String result fails this cast outside the try, so it escapes instead of reaching
        // onError.
        String response = (String)result;
        try
        {
            // "Wrong Key!" resets services and resends the same URL with AppManager's key. A
            // second rejection in a row is reported as an error.
            if (KeyRetry.retry(this.requestBase, response))
            {
                this.owner.resetServices();
                this.owner.sendRequest(this.requestBase, AppManager.getOrCreate(this.owner.context).getSecureKey());
                return;
            }
            if ((response.compareTo("") != 0) && (response.indexOf("$Exception$:") == -1))
            {
                // Drops the first and last character, so a 6-character reply keeps characters 1 to
                // 4. A 1-character reply makes substring(1, 0) throw, and the last catch reports
                // it.
                String encrypted = response.substring(1, -1 + response.length());
                // Decrypts with the key from AppManager.getInstance(), not with the key that was
                // sent in the URL.
                String json = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                Gson gson = new Gson();
                // The result is stored before posting because the notifier reads the field only
                // when it runs; a newer reply that lands first replaces it.
                this.owner.result = gson.fromJson(json, DoResultDTO.class);
                this.owner.handler.post(this.owner.notifier);
                return;
            }
            // Reached for an empty reply or one carrying the marker; with no listener set, nothing
            // is reported.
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
            // Catches the remaining failures, such as Gson syntax errors or the substring failure,
            // without printing a stack trace.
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
