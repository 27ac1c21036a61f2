/*
 * Handles the server reply after one image's details are sent, stepping through the shared image
 * list one image per reply. Each reply advances activity.currentImage, and when it reaches the
 * list size photoInfoDone is set. Once reviewDone, imagesDone and photoInfoDone are all true, it
 * either starts another image upload round or completes the review at 100% progress. Separately,
 * while images remain, it sends the next image's details through the same PhotoLoader.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.bus.fetch.PhotoLoader;
import ixlanex.gmc.bus.fetch.DoResultCallback;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.util.AppManager;

final class ImageUploadDoneCallback implements DoResultCallback {
    final ReviewCreate_EditReviewActivity activity;
    private final DoResultDTO dto;
    private final PhotoLoader callback;

    ImageUploadDoneCallback(ReviewCreate_EditReviewActivity activity, DoResultDTO dto, PhotoLoader loader) {
      super();
      this.activity = activity;
      this.dto = dto;
      callback = loader;
    }

    @Override
    public final void onDoResultLoaded(DoResultDTO d) {
          // After the user cancels, replies are ignored and no further image details are sent, so
          // the chain stops.
          if (!activity.cancelled) {
        	// currentImage is both the number done and the index of the next image to send.
        	activity.currentImage = (1 + activity.currentImage);
            // With 2 images, the first reply makes currentImage 1 and the second makes it 2, which
            // equals the size and sets photoInfoDone.
            if (activity.currentImage == ImageCommentFragment.images.size())
              activity.photoInfoDone = true;
            if ((activity.reviewDone) && (activity.imagesDone) && (activity.photoInfoDone)) {
              if (ImageCommentFragment.images.size() > 0) {
                // When imageFragment still counts new images, imagesDone is reset and an IMAGE
                // timer is started before uploadPhotos runs again with lastResult.
                if (activity.imageFragment.countNewImages() > 0) {
                	activity.imagesDone = false;
                	activity.startTimer(ReviewMediaType.IMAGE);
                    activity.uploadPhotos(activity.lastResult);
                } else {
                  activity.progress = 100;
                  activity.progressDialog.setProgress(activity.progress);
                  // The review is completed with the id of the DoResultDTO passed at construction,
                  // not the reply d.
                  activity.retryReview(dto.getId());
                }
              }
            }
            // Send the details of the next image
            if (activity.currentImage < ImageCommentFragment.images.size()) {
              Log.d("Before: first/second", ">>"+ImageCommentFragment.images.get(activity.currentImage).getComment() + " - pr: " + ImageCommentFragment.images.get(activity.currentImage).getPosition() + " - pr: " + ImageCommentFragment.images.get(activity.currentImage).getPhotoId());
              // The next image's photo id, comment and position are sent with the app's secure
              // key.
              callback.updatePhoto(ImageCommentFragment.images.get(activity.currentImage).getPhotoId(), 5, ImageCommentFragment.images.get(activity.currentImage).getComment(), ImageCommentFragment.images.get(activity.currentImage).getPosition(), AppManager.getInstance().getSecureKey());
            }
          }
    }
}
