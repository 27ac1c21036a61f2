/*
 * Selecting a review shows the users list for its author with the value 3, where the tip callback
 * passes 6. Rating one opens the option menu with the rating, review ID, place, author and spam
 * flag.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.place.fromuser.ReviewBasicActionListener;
import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewActionCallback implements ReviewBasicActionListener {
	final PlaceDetailActivity activity;
	ReviewActionCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReviewSelected(ReviewBasicDTO review) {
		int userId = review.getUserBasicInfo().getID();
		activity.place.getID();
		activity.showListUser(userId, 3);
	}

	@Override
	public final void onReviewRated(ReviewBasicDTO review, float rate) {
		activity.showMenuOption(rate, review.getID(),
				3,
				review.getPlaceBasicInfo(), review.getUserID(), review
						.getUserLike().getSpam());
	}

}
