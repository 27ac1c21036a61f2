/*
 * Handles option-popup events for the review list activity. Dismissing the popup hides it.
 * Selecting action type 3 refreshes the list adapter and hides the popup. Removing an item first
 * runs the popup back handling, then deletes the review.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class ReviewListCallback implements PopupOptionCallback {
	final ReviewListReviewActivity activity;

	ReviewListCallback(ReviewListReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemChanged(int position) {}

	@Override
	public final void onDismiss() {
		activity.hidePopupMenu();
	}

	@Override
	public final void onItemSelected(int actionType) {
		// Any other action type selected is ignored here.
		if (actionType == 3) {
			activity.reviewListFragment.refreshAdapter();
			activity.hidePopupMenu();
		}
	}

	@Override
	public final void onItemRemoved(int actionType) {
		activity.handlePopupBack();
		activity.deleteReview(actionType);
	}
}
