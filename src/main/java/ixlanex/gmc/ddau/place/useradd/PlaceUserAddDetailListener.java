/*
 * Reacts to actions on the detail screen of a user-added place. Photo/video, bookmark, share and
 * follow only show the activity's NOT_APPROVED_MESSAGE alert. Writing a review requires a
 * logged-in user, a map click hands the place's basic info to the activity's map, and the
 * remaining callbacks do nothing.
 */
package ixlanex.gmc.ddau.place.useradd;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceUserAddDetailListener implements PlaceDetailListener {

	/**
	 * Owning activity, used for dialogs, resources, the current placeDto and navigation to the
	 * review and map screens.
	 */
	final PlaceUserAddDetailActivity activity;

	PlaceUserAddDetailListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewMore() {
		// Do nothing
	}

	@Override
	public void onCallPhone(String search) {
		// Do nothing
	}

	@Override
	public void onMoreInfoClicked() {
		// Do nothing
	}

	@Override
	public void onMenuClicked() {
		// Do nothing
	}

	@Override
	public void onAddPhotoVideo() {
		DialogHelper.showAlert(activity, PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onBookmark() {
		DialogHelper.showAlert(activity, PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onViewReviews() {
	}

	@Override
	public void onViewTips() {
	}

	@Override
	public void onShare() {
		DialogHelper.showAlert(activity, PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onWriteReview() {
		final int userId = UserAccountHelper.getInstance(
				activity.getApplicationContext()).userId;
		// A userId of -1 from UserAccountHelper means nobody is logged in, so the login-required
		// alert is shown instead of the review editor.
		if (userId == -1) {
			DialogHelper
					.showAlert(
							activity,
							activity.getResources()
									.getString(
											R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.openReviewCreate(activity.placeDto);
		}
	}

	@Override
	public void onViewCheckins() {

	}

	@Override
	public void onMapClicked() {
		// showMap takes a list, so the single basic-info entry is wrapped in a one-element
		// list.
		final List mPlaceDTOs = new ArrayList();
		// placeDto is read at click time and must be non-null by then, or this call throws.
		mPlaceDTOs.add(activity.placeDto.getBasicInfo());
		activity.showMap(mPlaceDTOs);
	
	}

	@Override
	public void onReviewUsersClicked() {

	}

	@Override
	public void onCheckinUsersClicked() {

	}

	@Override
	public void onWifiClicked() {

	}

	@Override
	public void onFollowClicked() {
		DialogHelper.showAlert(activity, PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onFollowersClicked() {
	}

	@Override
	public void onBookmarkStateChanged() {
	}

}
