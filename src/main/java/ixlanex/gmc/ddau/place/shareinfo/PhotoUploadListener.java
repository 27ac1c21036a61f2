/*
 * Runs once for each new photo uploaded after a place is saved. It counts the upload in
 * spareCounter and steps the progress dialog. When the count equals the fragment's new-image
 * count, it sets isFirstLoad. If isEnabled is also true, progress jumps to 100 and scrollToTop
 * runs.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PhotoDTO;

final class PhotoUploadListener implements ixlanex.gmc.bus.request2.PhotoUploadListener {
    final PlaceAddActivity activity;
    private final DoResultDTO result;

    PhotoUploadListener(PlaceAddActivity placeaddactivity, DoResultDTO doresultdto) {
        activity = placeaddactivity;
        result = doresultdto;
    }

    @Override
    public final void onPhoto(PhotoDTO photo) {
        activity.spareCounter = activity.spareCounter + 1;
        // Integer division: with 4 images, 90 / 5 gives 18 per photo, starting from the 20 set
        // when the place is saved.
        activity.progressValue = activity.progressValue + 90 / (ImageCommentFragment.images.size() + 1);
        activity.progressDialog.setProgress(activity.progressValue);
        int imageCount = 0;
        imageCount = activity.photoListFragment.countNewImages();
        if (activity.spareCounter == imageCount) {
            activity.isFirstLoad = true;
        }
        // In the edit flow, isEnabled stays false until the updates to existing photo comments
        // finish, so both jobs must be done before this step runs.
        if (activity.isFirstLoad && activity.isEnabled) {
            activity.progressValue = 100;
            activity.progressDialog.setProgress(activity.progressValue);
            result.getId();
            activity.scrollToTop();
        }
    }
}
