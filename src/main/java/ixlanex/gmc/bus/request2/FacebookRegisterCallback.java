/*
 * Handles the reply string to a Facebook registration. It logs the raw reply. On a key rejection
 * reported by KeyRetry, it resets the bus services and calls registerFacebook again with the
 * stored user, social user and friend IDs and a key from AppManager.getOrCreate. A non-empty reply
 * without "$Exception$:" is parsed as JSON. Its User_RegisterByFacebookResult value is decrypted
 * into a DoResultDTO on bus.result, and resultPoster is posted to the bus handler. Other replies
 * and caught exceptions call the bus listener's onError when it is set.
 */
package ixlanex.gmc.bus.request2;

import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserInfoDTO;
import ixlanex.gmc.dto.UserSocialDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class FacebookRegisterCallback extends com.a.a.c.k {
    final FacebookRegisterBus bus;
    /**
     * These three inputs are kept only so the key retry resends the same registration.
     */
    private final UserInfoDTO user;
    private final UserSocialDTO socialUser;
    private final String lstFriendFacebookID;

    FacebookRegisterCallback(
            FacebookRegisterBus bus,
            UserInfoDTO user, UserSocialDTO socialUser, String lstFriendFacebookID) {
        this.bus = bus;
        this.user = user;
        this.socialUser = socialUser;
        this.lstFriendFacebookID = lstFriendFacebookID;
    }

    @Override
    public final void a(Object o) {
        final String result = (String) o;
        try {
            // Logs the full reply at error level before it is tested.
            Log.e("arg2", result);
            // This check comes before the empty and marker tests, so a rejected key leads to one
            // retry before onError.
            if (KeyRetry.retry(bus, result)) {
                // The server rejected the key: reset and retry with a fresh one
                bus.resetServices();
                // No listener hears about this attempt. A rejection of this retry ends in
                // onError.
                bus.registerFacebook(this.user, this.socialUser, this.lstFriendFacebookID,
                        AppManager.getOrCreate(bus.context).getSecureKey());
            } else if (result.compareTo("") != 0
                    && result.indexOf("$Exception$:") == -1) {
                // Example: a reply of "" or one containing "$Exception$:" bypasses this branch and
                // triggers onError.
                final JSONObject json = new JSONObject(result);
                final String data = json
                        .getString("User_RegisterByFacebookResult");
                final String dataDecrypt = AppManager.keyStore.decrypt(
                        data, AppManager.getInstance().getSecureKey(),
                        AppInfoBuilder.buildInfo());
                final Gson mapper = new Gson();
                bus.result = mapper.fromJson(
                        dataDecrypt, DoResultDTO.class);
                // The poster reads bus.result when the handler runs it, so the write above has to
                // come before this post.
                bus.handler.post(bus.resultPoster);
            } else {
                if (bus.listener != null) {
                    bus.listener.onError();
                }
            }
        } catch (final InvalidKeyException e) {
            // Typed catches print a trace and then report the same way the generic catch does.
            e.printStackTrace();
            if (bus.listener != null) bus.listener.onError();
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            if (bus.listener != null) bus.listener.onError();
        } catch (final InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (bus.listener != null) bus.listener.onError();
        } catch (final IllegalBlockSizeException e) {
            e.printStackTrace();
            if (bus.listener != null) bus.listener.onError();
        } catch (final BadPaddingException e) {
            e.printStackTrace();
            if (bus.listener != null) bus.listener.onError();
        } catch (final Exception e) {
            // Covers a JSONException from a malformed reply or a missing result key, with no trace
            // printed.
            if (bus.listener != null) bus.listener.onError();
        }
    }
}
