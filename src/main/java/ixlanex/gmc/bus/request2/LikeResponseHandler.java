/*
 * Turns one reply to a LikeManager request into a result or an error. If KeyRetry flags the reply,
 * the services are reset and the same UserLikeDTO is sent again with a fresh secure key. A
 * non-empty reply without the error marker has its User_InsertUserLikeResult field decrypted and
 * mapped by Gson to a DoResultDTO. That result is stored in manager.result, and manager.notifier
 * is then posted to manager.handler. Error replies and caught exceptions call
 * manager.listener.onError on the calling thread instead.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class LikeResponseHandler extends com.a.a.c.k {
    final LikeManager manager;
    /**
     * Kept so a retry resends the same UserLikeDTO.
     */
    private final UserLikeDTO item;

    LikeResponseHandler(LikeManager likeManager, UserLikeDTO userLikeDTO) {

        super();
        this.manager = likeManager;
        this.item = userLikeDTO;
    }

    @Override
    public final void a(Object result) {
        // The cast precedes the try, so a non-String reply throws ClassCastException rather than
        // calling onError.
        String response = (String) result;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.manager, response)) {
                // Checked ahead of the error markers, so a reply holding both is retried. A
                // rejection of the resend ends in onError.
                this.manager.resetServices();
                this.manager.sendLike(this.item, AppManager.getOrCreate(this.manager.context).getSecureKey());
            } else if (response.compareTo("") == 0 || response.indexOf("$Exception$:") != -1) {
                if (this.manager.listener != null) {
                    this.manager.listener.onError();
                }
            } else {
                String encrypted = new JSONObject(response).getString("User_InsertUserLikeResult");
                String decrypted = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                // Stored before posting, so notifier reads it later on the handler's thread; a
                // newer reply overwrites it.
                this.manager.result = jsonMapper.fromJson(decrypted, DoResultDTO.class);
                this.manager.handler.post(this.manager.notifier);
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (Exception e) {
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        }
    }
}
