/*
 * Receives the check-in users, stores them on the activity, shows them under the check-in title
 * when asked, and passes them with the total count to the detail fragment.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.request.UserBasicListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FUserBasicDTO;

final class CheckinListCallback implements UserBasicListener {
	final PlaceDetailActivity activity;
	private final Boolean showCheckinList;
	
	CheckinListCallback(PlaceDetailActivity activity, final Boolean showCheckinList) {
		this.activity = activity;
		this.showCheckinList = showCheckinList;
	}
	
	@Override
	public final void onUserBasic(FUserBasicDTO user) {
		try {
			activity.checkinUsers = user.getLstItem();
			// A null flag throws when unboxed, and the catch then skips the fragment update as
			// well.
			if (showCheckinList)
				activity.showUsers(activity.checkinUsers, activity
						.getResources().getString(
								R.string.str_list_user_check_in));
			activity.placeDetailFragment.setCheckinUsers(
					activity.checkinUsers, user.getCountAllResult());
		} catch (Exception e) {
		}
	}

}
