/*
 * Collects place photos page by page: each result is appended to photoList, and further pages are
 * requested until the list reaches photoTotal, when the photos go to the detail fragment's pager.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.fetch2.PhotoListener;
import ixlanex.gmc.dto.FPhotoDTO;

final class PhotoListCallback implements PhotoListener {
	final PlaceDetailActivity activity;
	PhotoListCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPhotosLoaded(FPhotoDTO photos) {
		try {
			activity.photoTotal = photos.getCountAll();
		} catch (Exception e) {		
		}
		activity.photoList.addAll(photos.getItems());
		// With photoTotal 25 and pages of 10, sizes 10 and 20 request more, and 25 ends the loop.
		if (activity.photoList.size() < activity.photoTotal) {
			activity.loadPhotoPage(++activity.photoPage);
		} else {
			activity.placeDetailFragment.setPhotos(activity.photoList);
			activity.placeDetailFragment.setupPhotoPager();
		}
	}


}
