/*
 * Passes loaded photos to the place detail fragment and then builds its photo pager.
 */
package ixlanex.gmc.ddau.place.useradd;

import ixlanex.gmc.bus.fetch2.PhotoListener;
import ixlanex.gmc.dto.FPhotoDTO;

final class PhotoListListener implements PhotoListener {
	final PlaceUserAddDetailActivity activity;

	PhotoListListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPhotosLoaded(final FPhotoDTO result) {
		// A null result or an empty item list leaves the pager untouched. setPhotos must run
		// before setupPhotoPager so the pager is built from these items.
		if (result != null && result.getItems().size() > 0) {
			activity.placeDetailFragment.setPhotos(result.getItems());
			activity.placeDetailFragment.setupPhotoPager();
		}
	}
}
