/*
 * Handles the reply string to a comment update sent through CommentUpdateBus. A key rejection
 * resets the bus services and calls updateComment again with the same comment and a key from
 * AppManager.getOrCreate. A non-empty reply lacking the "$Exception$:" marker is parsed as JSON.
 * Its User_UpdateCommentResult value is decrypted into a DoResultDTO on bus.result, and
 * bus.resultPoster is then posted to bus.handler. Empty or marked replies, and every caught
 * exception, call the listener's onError when one is set.
 */
package ixlanex.gmc.bus.request2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class CommentCallback extends com.a.a.c.k {
    final CommentUpdateBus bus;
    /**
     * The comment is held only so it can be resent on the key retry.
     */
    private final CommentDTO comment;

    CommentCallback(CommentUpdateBus bus, final CommentDTO comment) {
        this.bus = bus;
        this.comment = comment;
    }

    @Override
    public final void a(final Object ob) {
        final String result = (String) ob;
        try {
            // Checked before the empty and marker tests, so a rejected key retries once with the
            // same comment.
            if (KeyRetry.retry(bus, result)) {
                // The server rejected the key: reset and retry with a fresh one
                bus.resetServices();
                // No listener is told about the rejected attempt. A rejection of this retry
                // ends in onError.
                bus.updateComment(this.comment,
                        AppManager.getOrCreate(bus.context).getSecureKey());
            } else if (result.compareTo("") != 0
                    && result.indexOf("$Exception$:") == -1) {
                // Example: a reply of "" or one containing "$Exception$:" never reaches this parse
                // and goes to onError instead.
                final JSONObject json = new JSONObject(result);
                final String data = json
                        .getString("User_UpdateCommentResult");
                // Decrypts with the key from AppManager.getInstance and the info built by
                // AppInfoBuilder; crypto failures land in the typed catches below.
                final String dataDecrypt = AppManager.keyStore.decrypt(
                        data, AppManager.getInstance().getSecureKey(),
                        AppInfoBuilder.buildInfo());
                final Gson mapper = new Gson();
                bus.result = mapper.fromJson(
                    dataDecrypt, DoResultDTO.class);

                // onResult is not called here: the poster runs later on the handler's thread and
                // reads bus.result at that point.
                bus.handler.post(bus.resultPoster);
            } else {
                if (bus.listener != null) {
                    bus.listener.onError();
                }

            }
        } catch (final InvalidKeyException e) {
            // Logs the trace before reporting; the generic catch at the end reports without
            // logging.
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
            if (bus.listener != null) {
                bus.listener.onError();
            }
        }
    }
}
