/*
 * Appends a loaded photo to the slider's list, rebuilds the pager adapter so it includes the new
 * item, then redraws the current photo.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.fetch.PhotoUserCallback;
import ixlanex.gmc.dto.PhotoUserDTOExtend;

final class ExtendLoadCallback implements PhotoUserCallback {
    final ImageSliderActivity activity;

    ExtendLoadCallback(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPhotoUserLoaded(PhotoUserDTOExtend photo) {
        activity.photos.add(photo);
        // A new adapter is set instead of notifying the old one.
        activity.imagePager.setAdapter(new ImageSliderPagerAdapter(activity));
        activity.showCurrentPhoto();
    }
}
