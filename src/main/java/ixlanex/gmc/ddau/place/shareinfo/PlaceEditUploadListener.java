/*
 * Counts completed updates for existing, non-new images in selectedIndex. When the count equals
 * images.size() minus countNewImages, it sets isEnabled. If isFirstLoad is also true, it finishes
 * the save with progress 100 and scrollToTop.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.bus.fetch.DoResultCallback;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.dto.DoResultDTO;

final class PlaceEditUploadListener implements DoResultCallback {
    final PlaceAddActivity activity;
    private final DoResultDTO result;

    PlaceEditUploadListener(PlaceAddActivity placeaddactivity, DoResultDTO doresultdto) {
        activity = placeaddactivity;
        result = doresultdto;
    }

    @Override
    public final void onDoResultLoaded(DoResultDTO image) {
        activity.selectedIndex = activity.selectedIndex + 1;
        // For example, with 5 images of which 2 are new, the third callback sets isEnabled.
        if (activity.selectedIndex == ImageCommentFragment.images.size() - activity.photoListFragment.countNewImages()) {
            activity.isEnabled = true;
        }
        if (activity.isFirstLoad && activity.isEnabled) {
            activity.progressValue = 100;
            activity.progressDialog.setProgress(activity.progressValue);
            result.getId();
            activity.scrollToTop();
        }
    }
}
