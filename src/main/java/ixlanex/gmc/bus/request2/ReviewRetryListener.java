/*
 * Watches one review load. When the decoded result is false, it asks its ReviewRetryBus to load
 * the same review id again, which starts a new request.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

final class ReviewRetryListener implements ReviewLoadListener {
	final ReviewRetryBus owner;
	private final int reviewId;
	ReviewRetryListener(ReviewRetryBus theOwner, int theReviewId) {
		owner = theOwner;
		reviewId = theReviewId;
	}
	@Override
	public final void onResult(final DoResultDTO data) {
		boolean item = data.getResult();
		if(!item) {
			owner.retryReview(reviewId);		
		}
	}
}
