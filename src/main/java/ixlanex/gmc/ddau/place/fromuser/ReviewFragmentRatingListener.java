/*
 * Forwards a review option click and its rating to the fragment's listener as a rating event.
 * While that listener is null, the click is ignored.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.adapter2.OnReviewOptionClickListener;
import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewFragmentRatingListener implements OnReviewOptionClickListener {

	final ReviewListReviewOfPlaceFragment fragment;
	ReviewFragmentRatingListener(ReviewListReviewOfPlaceFragment f) { fragment = f; }
	
	@Override
	public final void onOptionClick(final ReviewBasicDTO review, final float rating) {
		if (fragment.loadMoreListener != null) {
			fragment.loadMoreListener.onReviewRated(review, rating);
		}
	}
}
