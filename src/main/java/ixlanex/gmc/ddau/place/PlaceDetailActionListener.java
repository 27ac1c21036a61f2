/*
 * Routes every action from the place detail screen to the activity. Adding photos or video,
 * bookmarking, sharing, wifi and following first check the login state and show an alert instead
 * when nobody is logged in. The other actions go straight to an activity method or start an
 * activity.
 */
package ixlanex.gmc.ddau.place;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.shareinfo.PlaceDetailWifiActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceDetailActionListener implements PlaceDetailListener {
	final PlaceDetailActivity activity;
	PlaceDetailActionListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onViewMore() {
		activity.showTotalPopup();
	}
	
	@Override
	public final void onCallPhone(String display) {
		// Display text equal to the str_updating resource is ignored, so no call options open; a
		// null display throws here.
		if (display.equals(activity.getResources().getString(
				R.string.str_updating))) {
			return;
		}
		activity.showCallOptions(display);
	}
	
	@Override
	public final void onMoreInfoClicked() {
		// Uses activity.place, so the place must be loaded before this tap.
		activity.loadPlaceDetail(activity.place);
	}
	
	
	@Override
	public final void onMenuClicked() {
		activity.loadPlaceStatus();	
	}
	
	
	@Override
	public final void onAddPhotoVideo() {
		// Login is read at tap time, so a logout made elsewhere takes effect on the next tap.
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.showOptionsMenu();
		}
	}
	
	@Override
	public final void onBookmark() {
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.showAddBookmark();
		}
	}
	
	@Override
	public final void onViewReviews() {
		activity.openReviewList(1, -1);
	}
	
	@Override
	public final void onViewTips() {
		activity.openTipList();
	}
	
	@Override
	public final void onShare() {
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.showShareOptions();
		}	
	}
	
	@Override
	public final void onWriteReview() {
		activity.openReviewCreate(activity.place);
	}
	
	@Override
	public final void onViewCheckins() {
		// This opens showCheckinList, while onCheckinUsersClicked below opens showCheckinUsers.
		activity.showCheckinList();
	}
	
	@Override
	public final void onMapClicked() {
		// The map opens with this place's basic info as its only entry.
		List<PlaceBasicDTO> relatedPlaceList = new ArrayList<PlaceBasicDTO>();
		relatedPlaceList.add(activity.place.getBasicInfo());
		activity.showMap(relatedPlaceList);
	}
	
	@Override
	public final void onReviewUsersClicked() {
		activity.showReviewUsers();
	}
	
	@Override
	public final void onCheckinUsersClicked() {
		activity.showCheckinUsers();
	}
	
	@Override
	public final void onWifiClicked() {
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			Intent detail = new Intent(activity,PlaceDetailWifiActivity.class);
			detail.putExtra("placeID", activity.place.getID());
			detail.putExtra("EXTRA_PLACE_INFO", activity.place.getBasicInfo());
			activity.startActivity(detail);
		}
	}
	@Override
	public final void onFollowClicked() {
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			// The requested state is the inverse of getIsFollowed, so a followed place is
			// unfollowed; PlaceFollowCallback and PlaceUnfollowCallback set the flag from the
			// replies.
			activity.toggleFollow(!activity.place.getIsFollowed());
		}
	}

	@Override
	public final void onFollowersClicked() {
		// Followers and the like list share one view, as both go to showLikeUsers.
		activity.showLikeUsers();
	}
	
	@Override
	public final void onBookmarkStateChanged() {
		// A bookmark state change needs no work on this screen.
		PlaceDetailActivity.doNothing();
	}

}
