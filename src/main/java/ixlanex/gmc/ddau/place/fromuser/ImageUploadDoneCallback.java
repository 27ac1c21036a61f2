package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.bus.fetch.PhotoLoader;
import ixlanex.gmc.bus.fetch.DoResultCallback;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.util.AppManager;

/**
 * Runs after each photo's details are saved and sends the details for the next image in list
 * order.
 */
final class ImageUploadDoneCallback implements DoResultCallback {
    final ReviewCreate_EditReviewActivity activity;
    private final DoResultDTO dto;
    private final PhotoLoader callback;

    ImageUploadDoneCallback(ReviewCreate_EditReviewActivity activity1, DoResultDTO dto2, PhotoLoader loader) {
      super();
      activity = activity1;
      dto = dto2;
      callback = loader;
    }

    @Override
    public final void onDoResultLoaded(DoResultDTO d) {
          if (!activity.cancelled) {
        	// updatedPhotoCount is both the number done and the index of the next image to send.
        	activity.updatedPhotoCount = (1 + activity.updatedPhotoCount);
            if (activity.updatedPhotoCount == ImageCommentFragment.images.size())
              activity.photoInfoDone = true;
            if ((activity.reviewDone) && (activity.imagesDone) && (activity.photoInfoDone)) {
              // With an empty image list nothing completes in this callback.
              if (ImageCommentFragment.images.size() > 0) {
                // Any failed image resets imagesDone and restarts the image phase with the pending
                // images instead of completing.
                if (activity.imageFragment.getFailedCount() > 0) {
                	activity.imagesDone = false;
                	ReviewCreate_EditReviewActivity.setMediaType(activity, ReviewMediaType.IMAGE);
                    ReviewCreate_EditReviewActivity.finishUpload(activity, activity.pendingImages);
                } else {
                  activity.progress = 100;
                  activity.progressDialog.setProgress(activity.progress);
                  ReviewCreate_EditReviewActivity.completeReview(activity, dto.getId());
                }
              }
            }
            // Send the details of the next image
            if (activity.updatedPhotoCount < ImageCommentFragment.images.size()) {
              Log.d("Before: first/second", ">>"+ImageCommentFragment.images.get(activity.updatedPhotoCount).getDescription() + " - pr: " + ImageCommentFragment.images.get(activity.updatedPhotoCount).getPriority() + " - pr: " + ImageCommentFragment.images.get(activity.updatedPhotoCount).getId());
              callback.updatePhoto(ImageCommentFragment.images.get(activity.updatedPhotoCount).getId(), 5, ImageCommentFragment.images.get(activity.updatedPhotoCount).getDescription(), ImageCommentFragment.images.get(activity.updatedPhotoCount).getPriority(), AppManager.getInstance().getSecureKey());
            }
          }
    }
}
