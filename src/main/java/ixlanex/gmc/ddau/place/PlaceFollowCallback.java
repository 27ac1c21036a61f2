/*
 * Applies the reply to a follow request. On success it shows the message, sets the second option
 * item to the unfollow label, marks the place followed and raises the fragment's people count. On
 * failure with banned minutes above zero it shows a warning dialog and resets the user account;
 * otherwise it only shows the message.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.request.DoResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceFollowCallback implements DoResultListener {
	final PlaceDetailActivity activity;
	PlaceFollowCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResult(DoResultDTO result) {
		if (result.getResult()) {
			DialogHelper.showFragmentDialog(activity, result.getMessage(),
					2000);
			activity.optionItems[1] = activity.getResources().getString(
					R.string.str_un_follow);
			activity.place.setIsFollowed(true);
			// The count is adjusted locally, 7 becoming 8, without reloading it.
			activity.placeDetailFragment.setPeopleCount(activity.placeDetailFragment.getPeopleCount() + 1);
			activity.placeDetailFragment.updateFollowButton();
		} else {
			// Zero or negative banned minutes fall through to the plain message dialog.
			if (result.getBannedMinutes() > 0) {
				DialogHelper.showMessageDialog(activity,
						activity.getResources()
								.getString(R.string.str_warning),
								result.getMessage());
				UserAccountHelper.getInstance(
						activity).reset();
				UserAccountHelper.getInstance(
						activity);
			} else {
				DialogHelper.showFragmentDialog(activity, result.getMessage(),
						2000);
			}
		}
	}

}
