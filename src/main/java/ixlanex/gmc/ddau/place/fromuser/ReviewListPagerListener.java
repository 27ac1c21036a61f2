/*
 * Handles popup option events on the review list screen. Dismissing hides the menu, item 3 reloads
 * the list and hides the menu, other items do nothing, and removal closes the popup before
 * deleting the review.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class ReviewListPagerListener implements PopupOptionCallback {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewListPagerListener(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onDismiss() {
		activity.hidePopupMenu();
	}

	@Override
	public final void onItemSelected(final int index) {
		if (index == 3) {
			activity.listFragment.reloadList();
			activity.hidePopupMenu();
		}
	}

	@Override
	public final void onItemChanged(final int index) {
	}

	@Override
	public final void onItemRemoved(final int index) {
		activity.closePopup();
		activity.deleteReview(index);
	}

}
