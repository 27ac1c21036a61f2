package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.bus.callback.action.result.ActionResultListener;
import ixlanex.gmc.dto.DoResultDTO;

/**
 * After a review action finishes, closes the popup, reloads the list items and hides the progress
 * indicator.
 */
final class ReviewActionResultCallback implements ActionResultListener {
	final ReviewListReviewActivity activity;

	ReviewActionResultCallback(ReviewListReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewActionDone(DoResultDTO doResultDto) {
		activity.hidePopupMenu();
		activity.reviewListFragment.refreshItems();
		activity.dismissProgress();
	}
}
