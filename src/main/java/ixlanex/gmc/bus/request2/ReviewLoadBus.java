/*
 * Loads one review by ID with the key placed directly in the GET URL. ReviewLoadCallback keeps the
 * reviewId so that a key rejection can call loadReview again with a fresh key. The parsed
 * DoResultDTO goes into result, and deliverer is posted to handler.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ReviewLoadBus extends BaseService {

	public ReviewLoadBus(Context context) {
		super(context);
	}
	
	/**
	 * Bound to the constructing thread's Looper.
	 */
	final Handler handler = new Handler();

	public ReviewLoadListener reviewListener;

	public final void setListener(final ReviewLoadListener listener) {
		// A null listener is ignored.
		if (listener != null) {
			this.reviewListener = listener;
		}
	}

	public final void loadReview(final int reviewId, final String key) {
		String apiUrl = ApiEndpoints.getBaseUrl()+ApiEndpoints.getReviewKey() + 
				"ReviewID=" + reviewId + "&Key=" + key;

		// Offline, the call does nothing: no toast appears and no listener is called.
		if (this.checkInternet()) {
			a_2.a().a(new s(apiUrl, "GET"), new ReviewLoadCallback(this, reviewId));
		}
	}
	
	DoResultDTO result;

	final Runnable deliverer = new ReviewDeliverer(this);

}
