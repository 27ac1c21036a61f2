/*
 * Handles one reply to a DeviceTokenRegistrar request. If KeyRetry flags the reply, the
 * registrar's services are reset and registerDeviceToken is called again with the stored key
 * string and a fresh secure key. Otherwise, a non-empty reply free of the error marker has its
 * User_InsertTokenResult field decrypted and mapped by Gson to a DoResultDTO. That result is
 * stored in manager.result before manager.resultNotifier is posted to manager.handler. Error
 * replies and caught exceptions call manager.listener.onError directly.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class InsertTokenHandler extends com.a.a.c.k {

    /**
     * Passed back as the first argument of registerDeviceToken on a retry.
     */
    private final String key;
    final DeviceTokenRegistrar manager;

    InsertTokenHandler(DeviceTokenRegistrar deviceTokenRegistrar, String str) {

        super();
        this.manager = deviceTokenRegistrar;
        this.key = str;
    }

    @Override
    public final void a(Object obj) {
        // Cast before the try, so a non-String reply escapes as ClassCastException.
        String str = (String) obj;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.manager, str)) {
                // This runs before the error-marker test, so a reply holding both is retried, not
                // reported. A rejection of the retry ends in onError.
                this.manager.resetServices();
                this.manager.registerDeviceToken(this.key, AppManager.getOrCreate(this.manager.context).getSecureKey());
            } else if (str.compareTo("") == 0 || str.indexOf("$Exception$:") != -1) {
                if (this.manager.listener != null) {
                    this.manager.listener.onError();
                }
            } else {
                String string = new JSONObject(str).getString("User_InsertTokenResult");
                String decrypt = AppManager.keyStore.decrypt(string, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                // Written before the post so resultNotifier sees it; the field is shared across
                // replies to this registrar.
                this.manager.result = jsonMapper.fromJson(decrypt, DoResultDTO.class);
                this.manager.handler.post(this.manager.resultNotifier);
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
            if (!(this.manager.listener == null || this.manager.listener == null)) {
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
