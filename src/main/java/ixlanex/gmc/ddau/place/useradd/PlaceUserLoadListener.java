/*
 * Turns the loaded user-added place into the activity's placeDto and starts the rest of the
 * screen's loading. It keeps the raw result, copies the shared fields into a new PlaceDTO with
 * follow, bookmark and check-in set to false and an empty food kind, then gives the detail
 * fragment owner mode, the place, the opening hours and a PlaceUserAddDetailListener. Finally it
 * requests photos through PhotoListListener and loads reviews unless a review list already exists.
 */
package ixlanex.gmc.ddau.place.useradd;

import ixlanex.gmc.bus.fetch.PlaceUserCallback;
import ixlanex.gmc.bus.fetch2.PhotoRequester;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.dto.PlaceUserDTOExtend;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceUserLoadListener implements PlaceUserCallback {
	final PlaceUserAddDetailActivity activity;

	PlaceUserLoadListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPlaceUserLoaded(final PlaceUserDTOExtend result) {
		activity.placeUserDto = result;
		// placeDto is filled in before anything else runs, since loadReviews, the photo request
		// and the activity's listeners all read it.
		activity.placeDto = new PlaceDTO();
		activity.placeDto.setID(activity.placeUserDto.getID());
		activity.placeDto.setName(activity.placeUserDto.getName());
		activity.placeDto.setFullAddress(activity.placeUserDto.getFullAddress());
		activity.placeDto.setLat(activity.placeUserDto.getLat());
		activity.placeDto.setLng(activity.placeUserDto.getLng());
		activity.placeDto.setIsDeleted(activity.placeUserDto.isIsDeleted());
		activity.placeDto.setCategoryID(activity.placeUserDto.getCategoryID());
		activity.placeDto.setCreateDate(activity.placeUserDto.getCreateDate());
		activity.placeDto.setIsFollowed(false);
		activity.placeDto.setFoodKind("");
		activity.placeDto.setIsBookmark(false);
		activity.placeDto.setIsCheckin(false);
		activity.placeDto.setTimeOpen(activity.placeUserDto.getTimeOpen());
		// The status field takes the place's approval state.
		activity.placeDto.setStatus(activity.placeUserDto.getApproveStateID());
		activity.placeDetailFragment.markAsOwner();
		activity.placeDetailFragment.setPlace(activity.placeDto);
		activity.placeDetailFragment.setOpenTime(activity.placeUserDto.getOpenHour());
		activity.placeDetailFragment.setListener(new PlaceUserAddDetailListener(activity));
		activity.photoLoader = new PhotoRequester(activity);
		activity.photoLoader.setListener(new PhotoListListener(activity));
		activity.photoLoader
				.fetchPhotos(
						activity.placeDto.getID(),
						24,
						UserAccountHelper.getInstance(
								activity.getApplicationContext()).userId,
						0,
						20,
						AppManager.getOrCreate(activity.getApplicationContext())
								.getSecureKey());

		// reviewListFragment is set only once a non-empty review load has been shown, so this
		// skips a second review load in that case.
		if (activity.reviewListFragment == null) {
			activity.loadReviews();
		}
	}

}
