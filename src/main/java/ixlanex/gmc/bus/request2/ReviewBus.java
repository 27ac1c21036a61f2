/*
 * Sends a review deletion. deleteReview packs the review, rating, key and photo IDs into a
 * ReviewDelKeyDTO and serializes it with Gson as the body for the base URL plus the update-review
 * path. The request goes out with a ReviewCallback, which stores result and posts resultPoster to
 * handler; the poster then calls resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.ReviewDelKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ReviewBus extends BaseService {

    public ReviewBus(Context context) {
        super(context);
    }

    public ReviewListener resultListener;
    /**
     * The no-argument constructor ties it to the constructing thread's Looper, so onResult runs on
     * that thread.
     */
    final Handler handler = new Handler();

    /**
     * The only way to drop the listener, since setListener ignores null.
     */
    public final void clearListener() {
        this.resultListener = null;
    }

    public final void setListener(final ReviewListener listener) {
        if (listener != null) {
            this.resultListener = listener;
        }
    }

    final Runnable resultPoster = new ReviewPoster(this);

    DoResultDTO result;

    public final void deleteReview(final ReviewInfoDTO review,
            final PlaceRatingDTO rating, final String deletePhotoIds,
            final String key) {
        final ReviewDelKeyDTO data = new ReviewDelKeyDTO();
        data.review = review;
        data.rating = rating;
        data.Key = key;
        data.DeletePhotoIDs = deletePhotoIds;

        final String apiUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getUpdateReview();
        final Gson jsonMapper = new Gson();
        final com.a.a.c.a.c reqEntity = new com.a.a.c.a.c(
                jsonMapper.toJson(data));
        final com.a.a.c.r request = new com.a.a.c.r(apiUrl);
        request.a(reqEntity);

        // With no connection, nothing is sent and no listener is called.
        if (this.checkInternet()) {
            com.a.a.c.a_2.a().a(request,
                    new ReviewCallback(this, review, rating, deletePhotoIds));
        }
    }
}
