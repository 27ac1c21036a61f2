/*
 * Handles the reply string to a bookmark update. When KeyRetry reports a rejected key, it resets
 * the bus services and resends the same group with a key from AppManager.getOrCreate. A non-empty
 * reply without the "$Exception$:" marker is parsed as JSON. Its User_UpdateBookMarkPlaceResult
 * value is decrypted and mapped by Gson into a DoResultDTO on bus.result, and resultPoster is then
 * posted to bus.handler. Every other outcome, caught exceptions included, calls the bus listener's
 * onError directly when a listener is set.
 */
package ixlanex.gmc.bus.request2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class BookmarkCallback extends com.a.a.c.k {
    final BookmarkUpdateBus bus;
    /**
     * Kept only so the key retry can resend this same group.
     */
    private final BookmarkGroupDTO group;

    BookmarkCallback(BookmarkUpdateBus bus, final BookmarkGroupDTO group) {
        this.bus = bus;
        this.group = group;
    }

    @Override
    public final void a(final Object ob) {
        final String result = (String) ob;
        try {
            if (KeyRetry.retry(bus, result)) {
                // The server rejected the key: reset and retry with a fresh one
                bus.resetServices();
                // A rejection of this retry ends in onError. The listener hears nothing about
                // the first rejected attempt.
                bus.updateBookmark(this.group,
                        AppManager.getOrCreate(bus.context).getSecureKey());
            } else if (result.compareTo("") != 0
                    && result.indexOf("$Exception$:") == -1) {
                // Only non-empty replies without the marker get here; for example "" or a body
                // containing "$Exception$: timeout" goes to the else branch and onError.
                final JSONObject json = new JSONObject(result);
                final String data = json
                        .getString("User_UpdateBookMarkPlaceResult");
                final String dataDecrypt = AppManager.keyStore.decrypt(
                        data, AppManager.getInstance().getSecureKey(),
                        AppInfoBuilder.buildInfo());
                final Gson mapper = new Gson();
                bus.result = mapper.fromJson(
                        dataDecrypt, DoResultDTO.class);

                // The poster reads bus.result when the handler runs it, not at the moment it is
                // posted.
                bus.handler.post(bus.resultPoster);
            } else {
                if (bus.listener != null) bus.listener.onError();
            }
        } catch (final InvalidKeyException e) {
            // Each typed catch prints the stack trace, then reports failure the same way the
            // generic catch does.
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
            // Anything else, such as a JSONException from a malformed reply or a missing result
            // key, ends here with no trace printed.
            if (bus.listener != null) bus.listener.onError();
        }
    }
}
