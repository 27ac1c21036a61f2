/*
 * Handles one reply to a ViewManager request. If KeyRetry flags the reply, the services are reset
 * and the same UserViewDTO is sent again with a fresh secure key. Any other non-empty reply
 * lacking $Exception$ has its User_InsertUserViewResult field decrypted and mapped by Gson to a
 * DoResultDTO. That result is stored in manager.result, and manager.notifier is posted to
 * manager.handler. Empty or marked replies and caught exceptions call manager.listener.onError,
 * here typed as the imported ResponseListener.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserViewDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class ViewResponseHandler extends com.a.a.c.k {
    final ViewManager manager;
    /**
     * Held so a retry resends the same UserViewDTO.
     */
    private final UserViewDTO item;

    ViewResponseHandler(ViewManager viewManager, UserViewDTO userViewDTO) {

        super();
        this.manager = viewManager;
        this.item = userViewDTO;
    }

    @Override
    public final void a(Object obj) {
        // The cast is outside the try, so a non-String reply throws ClassCastException instead of
        // reaching onError.
        String stringContraint = (String) obj;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.manager, stringContraint)) {
                // Runs before the error test, so a reply with both markers is retried. A
                // rejection of the resend ends in onError.
                this.manager.resetServices();
                this.manager.sendView(this.item, AppManager.getOrCreate(this.manager.context).getSecureKey());
            } else if (stringContraint.compareTo("") == 0 || stringContraint.indexOf("$Exception$") != -1) {
                ResponseListener listener = this.manager.listener;
                StringBuilder errorStringBuilder = new StringBuilder().append("Null or: ").append(stringContraint);
                if (listener != null) {
                    listener.onError();
                }
            } else {
                // Parses the JSON, takes the User_InsertUserViewResult string and decrypts it in
                // one step; a missing field throws JSONException, reported by the last catch.
                String str = AppManager.keyStore.decrypt(new JSONObject(stringContraint).getString("User_InsertUserViewResult"),
                        AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                // Set before the post so notifier finds it in the shared field when it runs.
                this.manager.result = new com.google.gson.Gson().fromJson(str, DoResultDTO.class);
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
