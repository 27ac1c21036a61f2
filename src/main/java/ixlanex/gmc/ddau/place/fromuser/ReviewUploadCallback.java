/*
 * Uploads a review's checked images one at a time. Each server result moves currentImageIndex
 * forward and sends the next image's id, comment and position with the secure key. After the last
 * one it opens the review detail.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.fetch.DoResultCallback;
import ixlanex.gmc.bus.fetch.PhotoLoader;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppManager;

final class ReviewUploadCallback implements DoResultCallback {
    final ReviewCheckImageUploadActivity activity;
    private final PhotoLoader uploadListener;

    ReviewUploadCallback(ReviewCheckImageUploadActivity activity, PhotoLoader uploadListener) {
        this.activity = activity;
        this.uploadListener = uploadListener;
    }

    @Override
    public final void onDoResultLoaded(DoResultDTO result) {
        // The index moves forward before it is compared, so a result for image i makes i+1 the
        // next image.
        activity.currentImageIndex += 1;
        // With three images, the third result brings the index to 3, which equals the size, so the
        // detail opens once; the next check then returns.
        if (activity.currentImageIndex == activity.imageListFragment.getImages().size()) {
            ReviewCheckImageUploadActivity.openReviewDetail(activity);
        }
        // This guard stops get() from reading past the end, even if a result arrives after the
        // list has run out.
        if (activity.currentImageIndex >= activity.imageListFragment.getImages().size()) {
            return;
        }
        uploadListener.updatePhoto((activity
                        .imageListFragment.getImages().get(activity.currentImageIndex)).getPhotoId(),
                5,
                (activity
                        .imageListFragment.getImages().get(activity.currentImageIndex)).getComment(),
                (activity
                        .imageListFragment.getImages().get(activity.currentImageIndex)).getPosition(),
                AppManager.getInstance().getSecureKey());
    }
}
