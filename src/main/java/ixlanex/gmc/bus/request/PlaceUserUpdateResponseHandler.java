/*
 * Handles the reply to a place user update. On a key retry it calls updatePlaceUser again with the
 * same PlaceUserDTO and the stored key. Otherwise it reads the encrypted text from the
 * User_UpdatePlaceUserResult property of the JSON reply, decrypts it into a DoResultDTO, stores it
 * in owner.result and posts owner.resultRunnable. Empty replies, replies containing $Exception$:
 * and any caught exception call owner.listener.onError() if a listener exists.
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
import ixlanex.gmc.dto.PlaceUserDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class PlaceUserUpdateResponseHandler extends k {
    final PlaceUserUpdateRequest owner;
    /**
     * Kept so the retry resends this same user object.
     */
    private final PlaceUserDTO placeUser;

    PlaceUserUpdateResponseHandler(PlaceUserUpdateRequest owner, PlaceUserDTO user) {
        this.owner = owner;
        this.placeUser = user;
    }

    @Override
    public void a(Object o) {
        String s = (String) o;
        try {
            // A true result from KeyRetry.retry sends the update again instead of decoding this
            // reply.
            if (KeyRetry.retry(owner, s)) {
                // The server rejected the key: reset and send the update again with the stored key.
                owner.resetServices();
                owner.updatePlaceUser(placeUser, AppManager.getOrCreate(owner.context).getSecureKey());
            } else {
                if (s.compareTo("") != 0 && s.indexOf("$Exception$:") == -1) {
                    // The encrypted payload is the value of the result property.
                    JSONObject jRoot = new JSONObject(s);
                    // getString throws JSONException when the property is missing or the reply is
                    // not a JSON object. That exception lands in the general catch and becomes
                    // onError.
                    String jsonStr = jRoot.getString("User_UpdatePlaceUserResult");
                    String plainText = AppManager.keyStore.decrypt(jsonStr, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                    Gson jsonMapper = new Gson();
                    owner.result = jsonMapper.fromJson(plainText, DoResultDTO.class);
                    // result is written before the post so the runnable reads the new value.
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
