/*
 * Click handler that closes the review list screen's popup, whatever view was tapped.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class ReviewListRefreshClickListener implements View.OnClickListener {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewListRefreshClickListener(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onClick(final View arg0) {
		activity.closePopup();
	}

}
