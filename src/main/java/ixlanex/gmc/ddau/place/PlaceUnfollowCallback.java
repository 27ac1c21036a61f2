/*
 * Applies an unfollow reply: shows the success message, sets the second option item back to the
 * follow label, marks the place not followed and lowers the fragment's people count.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.request.ThemeResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultThemeDTO;
import ixlanex.gmc.util.DialogHelper;

final class PlaceUnfollowCallback implements ThemeResultListener {
	final PlaceDetailActivity activity;
	PlaceUnfollowCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResult(DoResultThemeDTO result) {
		DialogHelper.showFragmentDialog(activity,
				activity.getResources().getString(
						R.string.str_un_follow_successfully), 2000);
		activity.optionItems[1] = activity.getResources().getString(
				R.string.str_follow);
		activity.place.setIsFollowed(false);
		// The count is lowered locally, for example from 8 to 7.
		activity.placeDetailFragment.setPeopleCount(activity.placeDetailFragment.getPeopleCount() - 1);
		activity.placeDetailFragment.updateFollowButton();
	}

}
