/*
 * Records the user photo total and, when photos came back, shows the photo section and hands the
 * list and total to the activity.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import ixlanex.gmc.bus.fetch2.PhotoUserListener;
import ixlanex.gmc.dto.FPhotoUserDTO;

final class PhotoUserCallback implements PhotoUserListener {
	final PlaceDetailActivity activity;
	PhotoUserCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void deliver(FPhotoUserDTO photos) {
		try {
			activity.photoUserTotal = photos.getTotal();
		} catch (Exception e) {		
		}
		// An empty list leaves the section's visibility unchanged.
		if (photos.getList().size() > 0) {
			activity.photoListLayout.setVisibility(View.VISIBLE);
			try {
				activity.showPhotos(photos.getList(), photos.getTotal());
			} catch (Exception e) {
			}
		}
	}
}
