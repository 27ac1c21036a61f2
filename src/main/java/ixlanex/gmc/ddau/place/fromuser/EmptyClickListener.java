/*
 * Click handler that holds the review list screen but does nothing when clicked.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	final ReviewListReviewOfPlaceActivity activity;
	EmptyClickListener(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onClick(final View arg0) {
	}
}
