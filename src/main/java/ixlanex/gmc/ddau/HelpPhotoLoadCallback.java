/*
 * Appends each photo the fetch layer delivers to the help activity's list, then asks the activity
 * to show the current photo.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.fetch.PhotoUserCallback;
import ixlanex.gmc.dto.PhotoUserDTOExtend;

final class HelpPhotoLoadCallback implements PhotoUserCallback {

	final ImageSliderForHelpActivity activity;
	HelpPhotoLoadCallback( ImageSliderForHelpActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onPhotoUserLoaded(PhotoUserDTOExtend photo) {
		activity.photos.add( photo );
		activity.showCurrentPhoto();
	}
}
