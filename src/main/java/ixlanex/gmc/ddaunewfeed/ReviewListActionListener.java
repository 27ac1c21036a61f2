/*
 * Turns review-list events into calls on the review activity. A review click shows the user list
 * for the review's user and place. A rating change opens the option popup with the review's IDs,
 * place and spam flag. A delete event calls the activity's openReviewDetail.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddau.user.ReviewActionListener;
import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewListActionListener implements ReviewActionListener {
	final ReviewListReviewActivity activity;

	ReviewListActionListener(ReviewListReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewClick(ReviewBasicDTO review) {
		activity.showUserList(review.getUserID(), review.getPlaceBasicInfo().getID());
	}

	@Override
	public final void onRatingChanged(ReviewBasicDTO review, float rating) {
		// The user-like object must be present, because its spam flag is read here.
		activity.showOptionPopup(rating, review.getID(), review.getPlaceBasicInfo(), review.getUserID(), review.getUserLike().getSpam());
	}

	@Override
	public final void onReviewDelete(ReviewBasicDTO review) {
		activity.openReviewDetail(review);
	}
}
