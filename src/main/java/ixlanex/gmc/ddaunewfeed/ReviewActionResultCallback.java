package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.bus.tip.ReviewActionListener;
import ixlanex.gmc.dto.DoResultDTO;

/**
 * After a review action finishes, closes the popup, hands the result to the list and hides the progress
 * indicator.
 */
final class ReviewActionResultCallback implements ReviewActionListener {
	final ReviewListReviewActivity activity;

	ReviewActionResultCallback(ReviewListReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewActionDone(DoResultDTO doResultDto) {
		activity.hidePopupMenu();
		activity.reviewListFragment.onStatusChanged(doResultDto);
		activity.dismissProgress();
	}
}
