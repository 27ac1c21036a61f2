/*
 * Connects review list events to the activity's popups. Selecting a review opens the user list
 * popup for its author's id. Rating one opens the option menu with the rate, review id, place
 * info, author id and the spam flag of its like info as userRated.
 */
package ixlanex.gmc.ddau.place.useradd;

import ixlanex.gmc.ddau.place.fromuser.ReviewBasicActionListener;
import ixlanex.gmc.dto.place.ReviewBasicDTO;

final class ReviewItemListener implements ReviewBasicActionListener {
	final PlaceUserAddDetailActivity activity;

	ReviewItemListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReviewSelected(final ReviewBasicDTO item) {
		final int userId = item.getUserBasicInfo().getID();
		final int placeId = activity.placeDto.getID();
		activity.showUserList(userId);
	}


	@Override
	public void onReviewRated(final ReviewBasicDTO item, float rate) {
		activity.showMenuOption(rate, item.getID(), item.getPlaceBasicInfo(), 
				item.getUserID(), item.getUserLike().getSpam());
	}

}
