/*
 * Handles the reply string to a review deletion. A key rejection resets the bus services and calls
 * deleteReview again with the stored review, rating and photo IDs and a key from
 * AppManager.getOrCreate. A non-empty reply without the "$Exception$:" marker is parsed as JSON.
 * Its User_UpdateReviewResult value is decrypted into a DoResultDTO on bus.result, and
 * resultPoster is posted to bus.handler. Empty or marked replies, and caught exceptions, call the
 * bus listener's onError when it is set.
 */
package ixlanex.gmc.bus.request2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class ReviewCallback extends com.a.a.c.k {
    final ReviewBus bus;
    /**
     * Review, rating and photo IDs are held only so the key retry resends the same deletion.
     */
    private final ReviewInfoDTO review;
    private final PlaceRatingDTO rating;
    private final String deletePhotoIds;

    ReviewCallback(ReviewBus bus, final ReviewInfoDTO review, final PlaceRatingDTO rating,
            final String deletePhotoIds) {
        this.bus = bus;
        this.review = review;
        this.rating = rating;
        this.deletePhotoIds = deletePhotoIds;
    }

    @Override
    public final void a(final Object ob) {
        final String result = (String) ob;
        try {
            if (KeyRetry.retry(this.review, result)) {
                // The server rejected the key: reset and retry with a fresh one
                bus.resetServices();
                // The listener hears nothing about the rejected attempt. A rejection of this retry
                // ends in onError.
                bus.deleteReview(this.review, this.rating, this.deletePhotoIds,
                        AppManager.getOrCreate(bus.context).getSecureKey());
            } else if (result.compareTo("") != 0
                    && result.indexOf("$Exception$:") == -1) {
                // Example: "" or a body containing "$Exception$:" never reaches this parse and
                // goes to onError.
                final JSONObject json = new JSONObject(result);
                final String data = json
                        .getString("User_UpdateReviewResult");
                // Uses the key from AppManager.getInstance and the built app info; crypto failures
                // land in the typed catches below.
                final String dataDecrypt = AppManager.keyStore.decrypt(
                        data, AppManager.getInstance().getSecureKey(),
                        AppInfoBuilder.buildInfo());
                final Gson mapper = new Gson();
                bus.result = mapper.fromJson(
                    dataDecrypt, DoResultDTO.class);

                // The poster reads bus.result when the handler runs it, and delivers nothing if
                // clearListener was called in between.
                bus.handler.post(bus.resultPoster);
            } else {
                if (bus.listener != null) {
                    bus.listener.onError();
                }
            }
        } catch (final InvalidKeyException e) {
            // Typed catches print the trace first, then report the same way the generic catch
            // does.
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
            // Reached by a JSONException from malformed JSON or a missing result key, with no
            // trace printed.
            if (bus.listener != null) {
                bus.listener.onError();
            }
        }
    }
}
