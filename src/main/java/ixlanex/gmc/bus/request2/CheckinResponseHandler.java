/*
 * Handles one reply to a CheckinManager request. If KeyRetry flags it, the services are reset and
 * the same checkinPlace is sent again with a fresh secure key. Otherwise, a non-empty reply
 * without the error marker has its User_InsertCheckinPlaceResult field decrypted and mapped by
 * Gson to a DoResultDTO. The result is stored in manager.result and manager.notifier is posted to
 * manager.handler. Error replies and caught exceptions go to manager.listener.onError on the
 * calling thread, apart from resultListener.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.CheckinDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class CheckinResponseHandler extends com.a.a.c.k {
    final CheckinManager manager;
    /**
     * Held so a retried send reuses the same CheckinDTO.
     */
    private final CheckinDTO checkinPlace;

    CheckinResponseHandler(CheckinManager manager, CheckinDTO checkin) {

        super();
        this.manager = manager;
        this.checkinPlace = checkin;
    }

    @Override
    public final void a(Object reply) {
        // A non-String reply throws ClassCastException here, outside the try, so it never reaches
        // onError.
        String response = (String) reply;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.manager, response)) {
                // Tested before the error markers, so a reply with both is retried. A
                // rejection of the resend ends in onError.
                this.manager.resetServices();
                // The fresh key comes from AppManager.getOrCreate(context), while decryption below
                // uses AppManager.getInstance().
                this.manager.sendCheckin(this.checkinPlace, AppManager.getOrCreate(this.manager.context).getSecureKey());
            } else if (response.compareTo("") == 0 || response.indexOf("$Exception$:") != -1) {
                if (this.manager.listener != null) {
                    this.manager.listener.onError();
                }
            } else {
                String payload = new JSONObject(response).getString("User_InsertCheckinPlaceResult");
                String decryptedData = AppManager.keyStore.decrypt(payload, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                // Stored before posting so notifier, running later on the handler's thread, finds
                // this result in the shared field.
                this.manager.result = jsonMapper.fromJson(decryptedData, DoResultDTO.class);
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
