/*
 * Handles the reply string to a DDAU registration. It logs the raw reply. On a key rejection
 * reported by KeyRetry, it resets the bus services and calls registerDda again with the same
 * profile and a key from AppManager.getOrCreate. A non-empty reply without "$Exception$:" is
 * parsed as JSON, and its User_RegisterByDDAUResult value is decrypted and mapped into a
 * DoResultDTO. That result is stored on bus.result and delivered by posting resultPoster to the
 * bus handler. Everything else, exceptions included, calls the bus listener's onError when it is
 * set.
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
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class DdaRegisterCallback extends com.a.a.c.k {
    final DdaRegisterBus bus;
    /**
     * Kept only for the key retry, which resends this same profile.
     */
    private final UserProfileDTO user;

    DdaRegisterCallback(
            final DdaRegisterBus bus, final UserProfileDTO user) {
        this.bus = bus;
        this.user = user;
    }

    @Override
    public final void a(final Object o) {
        DoResultDTO result = null;

        final String strResult = (String) o;
        try {
            // Logs the whole reply at error level before any check is made on it.
            Log.e("arg2", strResult);
            // Checked before the empty and marker tests, so a rejected key retries once before
            // failing.
            if (KeyRetry.retry(this.bus, strResult)) {
                // The server rejected the key: reset and retry with a fresh one
                this.bus.resetServices();
                // The listener is not told about the rejected attempt. A rejection of this
                // retry ends in onError.
                this.bus.registerDda(this.user,
                        AppManager.getOrCreate(bus.context).getSecureKey());
            } else if (strResult.compareTo("") != 0
                    && strResult.indexOf("$Exception$:") == -1) {
                // Example: "" or a reply containing "$Exception$:" skips this parse and goes to
                // onError.
                final JSONObject json = new JSONObject(strResult);
                final String data = json
                        .getString("User_RegisterByDDAUResult");
                final String dataDecrypt = AppManager.keyStore.decrypt(
                        data, AppManager.getInstance().getSecureKey(),
                        AppInfoBuilder.buildInfo());
                final Gson mapper = new Gson();
                result = mapper.fromJson(
                        dataDecrypt, DoResultDTO.class);

                // Written to the bus before posting, because the poster reads the field, not this
                // local, when it runs.
                this.bus.result = result;
                this.bus.handler.post(this.bus.resultPoster);
            } else {
                if (bus.listener != null) {
                    bus.listener.onError();
                }
            }
        } catch (final InvalidKeyException e) {
            // Typed catches print the stack trace first; the generic catch at the end reports
            // without one.
            e.printStackTrace();
            if (bus.listener != null) {
                bus.listener.onError();
            }
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            if (bus.listener != null) {
                bus.listener.onError();
            }
        } catch (final InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (bus.listener != null) {
                bus.listener.onError();
            }
        } catch (final IllegalBlockSizeException e) {
            e.printStackTrace();
            if (bus.listener != null) {
                bus.listener.onError();
            }
        } catch (final BadPaddingException e) {
            e.printStackTrace();
            if (bus.listener != null) {
                bus.listener.onError();
            }
        } catch (final Exception e) {
            // Reached by a JSONException from a malformed reply or a missing result key, among
            // others.
            if (bus.listener != null) {
                bus.listener.onError();
            }
        }
    }
}
