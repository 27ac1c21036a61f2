/*
 * Handles the reply to a FriendStatusRequest. On a key retry it asks the owner to resend with the
 * stored secure key. Otherwise it strips the quotes from the reply, decrypts it, parses the plain
 * text into a DoResultDTO and posts the owner's resultNotifier to the owner's handler. The DTO is
 * written to owner.result before the post, so the notifier reads the new value on the handler's
 * thread. An empty or marked reply and every caught exception end in owner.listener.onError() when
 * a listener is set.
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

final class DoResultResponseHandler extends k {

    /**
     * Kept so a retry passes exactly the same first argument to executeRequest.
     */
    private final String requestKey;
    final FriendStatusRequest owner;

    DoResultResponseHandler(FriendStatusRequest owner, String requestKey) {
        this.owner = owner;
        this.requestKey = requestKey;
    }

    @Override
    public void a(Object o) {
        String s = (String) o;
        try {
            // When KeyRetry.retry returns true, the reply is treated as a signal to resend, and
            // nothing is decrypted on that path.
            if (KeyRetry.retry(owner, s)) {
                // The server rejected the key: reset and send the request again with the stored key.
                owner.resetServices();
                owner.executeRequest(requestKey, AppManager.getOrCreate(owner.context).getSecureKey());
            } else {
                // An empty reply, or one containing the text $Exception$:, is reported as an error
                // instead of being decrypted.
                if (s.compareTo("") != 0 && s.indexOf("$Exception$:") == -1) {
                    // The encrypted payload arrives wrapped in quotes.
                    String jsonStr = s.substring(1, s.length() - 1);
                    // Decryption takes the key from AppManager.getInstance(), while the retry path
                    // reads it through getOrCreate with the owner's context.
                    String plainText = AppManager.keyStore.decrypt(jsonStr, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                    Gson jsonMapper = new Gson();
                    owner.result = jsonMapper.fromJson(plainText, DoResultDTO.class);
                    owner.handler.post(owner.resultNotifier);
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
