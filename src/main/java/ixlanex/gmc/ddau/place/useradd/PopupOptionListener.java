/*
 * Handles the review option popup: dismissing closes the menu, and item 3 reloads the review list
 * before closing. Removing a review closes the popup, then deletes that review; other items and
 * changes do nothing.
 */
package ixlanex.gmc.ddau.place.useradd;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class PopupOptionListener implements PopupOptionCallback {

	final PlaceUserAddDetailActivity activity;

	PopupOptionListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.hideMenuOption();
	}

	@Override
	public void onItemSelected(int itemIndex) {
		if (itemIndex == 3) {
			activity.reviewListFragment.reloadList();
			activity.hideMenuOption();
		}
	}

	@Override
	public void onItemChanged(int reviewId) {

	}

	@Override
	public void onItemRemoved(int reviewId) {
		activity.hidePopup();
		activity.deleteReview(reviewId);
	}
	
}
