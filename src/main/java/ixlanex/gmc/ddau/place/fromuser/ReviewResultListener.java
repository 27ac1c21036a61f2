/*
 * Listener for review actions that keeps a ReviewCreate_EditReviewActivity reference.
 * onReviewActionDone receives a DoResultDTO and does nothing with it.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.tip.ReviewActionListener;
import ixlanex.gmc.dto.DoResultDTO;

final class ReviewResultListener implements ReviewActionListener {
	final ReviewCreate_EditReviewActivity activity;

	ReviewResultListener(ReviewCreate_EditReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewActionDone(DoResultDTO result) {
	}

}
