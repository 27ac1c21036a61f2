/*
 * Once a review's basic data arrives, opens the activity's review list with 2 and the review id
 * given at construction.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.fetch2.ReviewBasicListener;
import ixlanex.gmc.dto.place.FReviewBasicDTO;

final class ReviewSubmitCallback implements ReviewBasicListener {
	final PlaceDetailActivity activity;
	private final int reviewId;

	ReviewSubmitCallback(PlaceDetailActivity pda, int reviewId) {
		this.activity = pda;
		this.reviewId = reviewId;
	}

	@Override
	public final void deliver(FReviewBasicDTO data) {
		data.getLstItem();

		activity.openReviewList(2, reviewId);
	}
}
