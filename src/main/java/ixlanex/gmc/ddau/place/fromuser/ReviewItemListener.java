/*
 * Maps review list events to screen actions. A selection opens the user list for the review's
 * author, and a rating opens the option menu carrying the rating, review id, place info, user id
 * and spam value.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewItemListener implements ReviewBasicActionListener {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewItemListener(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onReviewSelected(final ReviewBasicDTO review) {
		activity.showUserList(review.getUserID());
	}	
	
	@Override
	public final void onReviewRated(final ReviewBasicDTO review, final float rating) {
		activity.showMenuOption(rating, review.getID(), review.getPlaceBasicInfo(), review.getUserID(), review.getUserLike().getSpam());
	}
}
