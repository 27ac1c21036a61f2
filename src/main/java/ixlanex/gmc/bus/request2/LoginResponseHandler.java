/*
 * Handles one reply to a DdauLoginManager login. The raw reply is logged first. If KeyRetry flags
 * the reply, the services are reset and login runs again with the same userName and password and a
 * fresh secure key. Otherwise, a non-empty reply without the error marker has its
 * User_LoginDDAUResult field decrypted and mapped by Gson to a DoResultDTO. That result is stored
 * in manager.result, and manager.notifier is posted to manager.handler. Error replies and caught
 * exceptions call manager.listener.onError directly.
 */
package ixlanex.gmc.bus.request2;

import android.util.Log;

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

final class LoginResponseHandler extends com.a.a.c.k {

    /**
     * userName and password are held for the life of the handler only so a retry can call login
     * with them again.
     */
    private final String password;
    private final String userName;
    final  DdauLoginManager manager;

    LoginResponseHandler(DdauLoginManager ddauLoginManager, String userName, String password) {

        super();
        this.manager = ddauLoginManager;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public final void a(Object result) {
        // Cast outside the try, so a non-String reply throws ClassCastException instead of
        // reaching onError.
        String response= (String) result;
        try {
            // Logs every reply, whether later retried, rejected or decoded, at error level under
            // the tag arg2.
            Log.e("arg2", response);
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.manager, response)) {
                // Checked before the error markers, so a reply holding both is retried. A
                // rejection of the resent login ends in onError.
                this.manager.resetServices();
                this.manager.login(this.userName, this.password, AppManager.getOrCreate(this.manager.context).getSecureKey());
            } else if (response.compareTo("") == 0 || response.indexOf("$Exception$:") != -1) {
                if (this.manager.listener != null) {
                    this.manager.listener.onError();
                }
            } else {
                String encrypted = new JSONObject(response).getString("User_LoginDDAUResult");
                String decrypted = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                // Set before the post so notifier reads it when it runs on the handler's thread.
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
