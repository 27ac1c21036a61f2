/*
 * Receives the users who like the place, stores them on the activity, lists them under the like
 * title when asked, and passes the total count to the fragment as its people count.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.fetch2.UserListListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FUserBasicDTO;

final class LikeListCallback implements UserListListener {
	final PlaceDetailActivity activity;
	private final Boolean showLikeList;
	LikeListCallback(PlaceDetailActivity activity, final Boolean showLikeList) {
		this.activity = activity;
		this.showLikeList = showLikeList;
	}
	
	@Override
	public final void onUserObjects(FUserBasicDTO user) {
		try {
			activity.likeUsers = user.getLstItem();
			// A null flag throws on unboxing, and the catch skips the count update.
			if (showLikeList)
				activity.showUsers(activity.likeUsers, activity
						.getResources().getString(
								R.string.str_list_user_like));
			activity.placeDetailFragment.setPeopleCount(user.getCountAllResult());
		} catch (Exception e) {
		}
	}

}
