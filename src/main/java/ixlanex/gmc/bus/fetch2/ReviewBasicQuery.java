/*
 * Builds the review-by-rating URL for a place, page, user and rating, and sends it with the
 * caller's key. ReviewBasicResponse parses the reply into reviewBasic and posts deliverer on
 * handler, so the listener runs on the constructing thread. clear() drops both listeners.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.place.FReviewBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ReviewBasicQuery extends BaseService {

    public ReviewBasicListener reviewBasicListener;

    FReviewBasicDTO reviewBasic;

    final Runnable deliverer;

    final Handler handler;

    public ReviewBasicQuery(final Context context) {
        super(context);
        handler = new Handler();
        deliverer = new ReviewBasicDeliverer(this);
    }

    public final void loadReviews(int placeId, int pageIndex,  int pageSize, int currentUserId,
            int pointRating, String key) {
        loading = true;
        // Example: place 7, page 1, size 10, user 3 and rating 5 give
        // PlaceID=7&PageIndex=1&PageSize=10&CurrentUserID=3&PointRating=5&Key=, and request
        // appends the key.
        String path = "PlaceID=" + placeId + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize +
                        "&CurrentUserID=" + currentUserId + "&PointRating=" + pointRating + "&Key=";
        request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceReviewByRating() + path, key);
    }

    public final void request(final String query, final String secureKey) {
        Log.d("mapi", query);
        if (!checkInternet()) {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        } else {
            final com.a.a.c.s httpRequest = new com.a.a.c.s(query + secureKey, "GET");
            com.a.a.c.a_2.a().a(httpRequest, new ReviewBasicResponse(this, query));
        }

    }

    public final void setListener(final ReviewBasicListener reviewBasicListener) {
        // A null argument is ignored; use clear() to drop the listener.
        if(reviewBasicListener != null){
            this.reviewBasicListener = reviewBasicListener;
        }
    }
}
