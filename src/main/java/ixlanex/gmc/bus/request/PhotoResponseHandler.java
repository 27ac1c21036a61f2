/*
 * Processes the reply to a PhotoRequest. On a key retry it resends the saved URL with the stored
 * secure key. Otherwise it drops the surrounding quotes, decrypts the text, parses a DoResultDTO
 * into owner.result and posts owner.resultRunnable to the owner's handler. An empty reply, one
 * holding $Exception$:, or any caught exception leads to owner.listener.onError() when a listener
 * exists.
 */
package ixlanex.gmc.bus.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PhotoResponseHandler extends k {

    final PhotoRequest owner;
    /**
     * Ends in Key=, so the retry only has to append the refreshed key.
     */
    private final String requestUrl;

    PhotoResponseHandler(PhotoRequest owner, String requestUrl) {
        this.owner = owner;
        this.requestUrl = requestUrl;
    }

    @Override
    public void a(Object o) {
        String s = (String) o;
        try {
            // A true result from KeyRetry.retry means resend. sendGet builds a new handler for the
            // second attempt.
            if (KeyRetry.retry(owner, s)) {
                // The server rejected the key: reset and send the request again with the stored key.
                owner.resetServices();
                owner.sendGet(requestUrl, AppManager.getOrCreate(owner.context).getSecureKey());
            } else {
                // An empty string or the $Exception$: marker text skips decoding and goes to
                // onError.
                if (s.compareTo("") != 0 && s.indexOf("$Exception$:") == -1) {
                    // The encrypted payload arrives wrapped in quotes.
                    String jsonStr = s.substring(1, s.length() - 1);
                    String plainText = AppManager.keyStore.decrypt(jsonStr, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                    Gson jsonMapper = new Gson();
                    // result must be set before the post below, because the runnable reads it
                    // later on the handler's thread.
                    owner.result = jsonMapper.fromJson(plainText, DoResultDTO.class);
                    owner.handler.post(owner.resultRunnable);
                } else if (owner.listener != null) {
                    owner.listener.onError();
                }
            }
        } catch (InvalidKeyException ex) {
            ex.printStackTrace();
            if (owner.listener != null) {
                ex.getMessage();
                owner.listener.onError();
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            if (owner.listener != null) {
                ex.getMessage();
                owner.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException ex) {
            ex.printStackTrace();
            if (owner.listener != null) {
                ex.getMessage();
                owner.listener.onError();
            }
        } catch (IllegalBlockSizeException ex) {
            ex.printStackTrace();
            if (owner.listener != null) {
                ex.getMessage();
                owner.listener.onError();
            }
        } catch (BadPaddingException ex) {
            ex.printStackTrace();
            if (owner.listener != null) {
                ex.getMessage();
                owner.listener.onError();
            }
        } catch (Exception ex) {
            if (owner.listener != null) {
                ex.getMessage();
                owner.listener.onError();
            }
        }
    }
}
