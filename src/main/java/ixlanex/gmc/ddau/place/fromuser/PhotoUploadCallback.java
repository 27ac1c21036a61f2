/*
 * Handles each finished photo upload. It records the server's id and image link on the local image
 * with the same position, advances uploadIndex and the progress bar, and decides whether the image
 * phase is done. When the review, image and photo-info phases are all complete, it sets progress
 * to 100 and completes the review. While images are not done, it starts the next upload at the new
 * uploadIndex with the same request and DoResultDTO, so uploads run one after another.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.bus.request2.PhotoUploadListener;
import ixlanex.gmc.bus.request2.PhotoUploadRequest;
import ixlanex.gmc.bus.request2.ReviewRetryBus;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.ddau.ImageCommentFragment;

final class PhotoUploadCallback implements PhotoUploadListener {
   final ReviewCreate_EditReviewActivity activity;
   private final DoResultDTO dto;
   private final PhotoUploadRequest callback;

    PhotoUploadCallback(ReviewCreate_EditReviewActivity activity, DoResultDTO dto, PhotoUploadRequest request) {
      super();
      this.activity = activity;
      this.dto = dto;
      callback = request;
    }

    @Override
    public final void onPhoto(PhotoDTO photo) {
      Log.e("Priority", photo.getDescription()+"--"+photo.getPriority()+"/"+photo.getID());
      Log.e("Priority", ">>>"+activity.uploadIndex);
      Log.e("Priority", ">>fp>"+activity.imageFragment.countNewImages());
          // Once cancelled is set, nothing is recorded and no further upload starts from here.
          if (!activity.cancelled) {
            try {
            	// An exception from the retry request is caught here, so the rest of the upload
            	// handling still runs.
            	ReviewRetryBus.getInstance(activity.getApplicationContext()).retryReview(dto.getId());
            } catch (Exception e) {
            }
            activity.uploadIndex = (1 + activity.uploadIndex);
            // Store the server id and link on the matching local image
            for (int i = 0; i < ImageCommentFragment.images.size(); i++) {
              // Matching compares each local position with the returned priority; the first match
              // wins, and with no match no local image is changed.
              if (ImageCommentFragment.images.get(i).getPosition() == photo.getPriority()) {
                ImageCommentFragment.images.get(i).setPhotoId(photo.getID());
                ImageCommentFragment.images.get(i).setPath(photo.getImageLink());
                break;
              }
            }
            // Each upload adds 70 / (images + 1) with integer division: with 3 images that is 70 /
            // 4 = 17, so three uploads add 51.
            activity.progress = (70 / (1 + ImageCommentFragment.images.size()) + activity.progress);
            activity.progressDialog.setProgress(activity.progress);
            // Without lastResult (a new review), done means uploadCount uploads.
            if ((activity.uploadIndex == activity.uploadCount) && (activity.lastResult == null))
              activity.imagesDone = true;
            // With lastResult (an edited review), done means one upload per image in the list.
            if ((activity.lastResult != null) && (activity.uploadIndex == ImageCommentFragment.images.size()))
              activity.imagesDone = true;
            if ((activity.reviewDone) && (activity.imagesDone) && (activity.photoInfoDone)) {
              activity.progress = 100;
              activity.progressDialog.setProgress(activity.progress);
              activity.retryReview(dto.getId());
            }
            // uploadIndex was already advanced, so it names the next image to upload; if
            // uploadPhoto throws, no further upload is started from here.
            if (!activity.imagesDone)
              try {
                activity.uploadPhoto(callback, activity.uploadIndex, dto);
                return;
              } catch (Exception e) {
              }
          }
    }
}
