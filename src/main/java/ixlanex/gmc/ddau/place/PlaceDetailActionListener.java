package ixlanex.gmc.ddau.place;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.shareinfo.PlaceDetailWifiActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Routes clicks on the place detail screen to the activity. Options, bookmark, share, Wi-Fi and
 * follow need a logged-in user and show an alert otherwise.
 */
final class PlaceDetailActionListener implements PlaceDetailListener {
	final PlaceDetailActivity activity;
	PlaceDetailActionListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTotalClicked() {
		activity.showTotalPopup();
	}
	
	@Override
	public final void onPhoneClicked(String display) {
		// While no number is known the phone text equals the "updating" placeholder, and tapping
		// it does nothing.
		if (display.equals(activity.getResources().getString(
				R.string.str_updating))) {
			return;
		}
		activity.callPhone(display);
	}
	
	@Override
	public final void onCheckinStateRequested() {
		activity.loadCheckinState(activity.place);
	}
	
	
	@Override
	public final void onCheckinsRequested() {
		activity.loadCheckins();	
	}
	
	
	@Override
	public final void onOptionsClicked() {
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.showOptionsMenu();
		}
	}
	
	@Override
	public final void onAddBookmarkClicked() {
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.showAddBookmark();
		}
	}
	
	@Override
	public final void onReviewListClicked() {
		activity.openReviewList(1, -1);
	}
	
	@Override
	public final void onTipListClicked() {
		activity.openTipList();
	}
	
	@Override
	public final void onShareClicked() {
		if (!UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			DialogHelper.showAlert(activity,activity.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.shareMenu();
		}	
	}
	
	@Override
	public final void onPlaceInfoClicked() {
		activity.showPlaceInfo(activity.place);
	}
	
	@Override
	public final void onCheckinListClicked() {
		activity.showCheckinList();
	}
	
	@Override
	public final void onRelatedPlacesClicked() {
		// The place list opens with this place's basic info as its only entry.
		List<PlaceBasicDTO> relatedPlaceList = new ArrayList<PlaceBasicDTO>();
		relatedPlaceList.add(activity.place.getBasicInfo());
		activity.showPlaceList(relatedPlaceList);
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
			// Both the place ID and its basic info are passed, under keys PlaceDetailWifiActivity
			// must read with the same names.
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
			// Follow works as a toggle: it requests the opposite of the place's current followed
			// flag.
			activity.setFollowState(!activity.place.getIsFollowed());
		}
	}

	@Override
	public final void onLikeUsersClicked() {
		activity.showLikeUsers();
	}
	
	@Override
	public final void onDoNothing() {
		PlaceDetailActivity.doNothing();
	}

}
