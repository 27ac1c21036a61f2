/*
 * Process-wide holder that reloads reviews. Each retryReview call builds a new ReviewLoadBus with
 * a ReviewRetryListener bound to this object and the review id, then starts the load with the
 * current secure key.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;

import ixlanex.gmc.util.AppManager;

public final class ReviewRetryBus {
	
	private static ReviewRetryBus instance;
	
	private Context context;
	
	private ReviewRetryBus(Context context) {
		this.context = context;
	}
	
	/**
	 * Lazily creates the single instance. The context from the first call is kept, and contexts
	 * passed to later calls are ignored.
	 */
	public static ReviewRetryBus getInstance(final Context context) {
		if (instance == null) {
			instance = new ReviewRetryBus(context);
		}
		return instance;
	}
	
	public final void retryReview(int reviewId){
		// Each call gets its own ReviewLoadBus, so retries do not share listener or result state.
		ReviewLoadBus bus = new ReviewLoadBus(this.context);
		bus.setListener(new ReviewRetryListener(this, reviewId));
		bus.loadReview(reviewId, AppManager.getInstance()
				.getSecureKey());
	}
}
