/*
 * After a review action finishes, closes the popup menu, applies the returned status to the list
 * fragment and then hides the loading indicator.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.tip.ReviewActionListener;
import ixlanex.gmc.dto.DoResultDTO;

final class ReviewListActionCallback implements ReviewActionListener {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewListActionCallback(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onReviewActionDone(final DoResultDTO result) {
		activity.hidePopupMenu();
		activity.listFragment.applyStatusChange(result);
		activity.hideLoading();
	}
}
