/*
 * Click handler that runs the review list screen's back-press handling for any tap, whichever view
 * was clicked.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final ReviewListReviewOfPlaceActivity activity;
	BackClickListener(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onClick(final View arg0) {
		activity.onBackPressed();
	}
}
