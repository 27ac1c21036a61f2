/*
 * Forwards review item actions from the list adapter to the fragment's listener. A friends click
 * becomes a review selection and an option click becomes a rating event.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.adapter2.ReviewActionListener;
import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewFragmentActionListener implements ReviewActionListener {

	final ReviewListReviewOfPlaceFragment fragment;
	ReviewFragmentActionListener(ReviewListReviewOfPlaceFragment f) { fragment = f; }
	
	@Override
	public final void onFriendsClick(final ReviewBasicDTO review) {
		// While the fragment's listener is null, the action is dropped.
		if (fragment.loadMoreListener != null) {
			fragment.loadMoreListener.onReviewSelected(review);
		}
	}
	
	@Override
	public final void onOptionClick(final ReviewBasicDTO review, final float rating) {
		if (fragment.loadMoreListener != null) {
			fragment.loadMoreListener.onReviewRated(review, rating);
		}
	}
}
