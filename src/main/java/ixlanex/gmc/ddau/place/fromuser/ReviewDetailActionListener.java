/*
 * Routes popup option events from the review detail screen. Dismissing hides the menu, selecting
 * any item sends a user-like update of 2 and hides the menu, and removal deletes the review at
 * that index.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class ReviewDetailActionListener implements PopupOptionCallback {

	final ReviewDetailActivity activity;
	ReviewDetailActionListener(ReviewDetailActivity a) { activity = a; }
	
	@Override
	public final void onDismiss() {
		activity.hideOptionMenu();
	}

	@Override
	public final void onItemSelected(final int index) {
		activity.updateUserLike(2);
		activity.hideOptionMenu();
	}

	@Override
	public final void onItemChanged(final int index) {
	}

	@Override
	public final void onItemRemoved(final int index) {
		activity.deleteReview(index);
	}
}
