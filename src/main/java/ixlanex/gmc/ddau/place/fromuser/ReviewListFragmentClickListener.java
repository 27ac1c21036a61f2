/*
 * Click handler that only reads the fragment's refresh listener when it is set. It calls no method
 * on that listener.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class ReviewListFragmentClickListener implements View.OnClickListener {

	final ReviewListReviewOfPlaceFragment fragment;
	ReviewListFragmentClickListener(ReviewListReviewOfPlaceFragment f) { fragment = f; }
	
	@Override
	public final void onClick(final View arg0) {
		if (fragment.refreshListener != null) {
			ReviewListCallback callback = fragment.refreshListener;
		}
	}
}
