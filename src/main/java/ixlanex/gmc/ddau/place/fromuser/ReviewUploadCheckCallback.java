/*
 * Confirm action that passes the review, rating and all local images to
 * ReviewCheckImageUploadActivity and closes this screen. It matches ImageUploadCheckCallback but
 * holds the activity directly rather than through an UploadStatusCallback.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.Intent;

import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.util.ConfirmCallback;

final class ReviewUploadCheckCallback implements ConfirmCallback {
    final ReviewCreate_EditReviewActivity activity;

    ReviewUploadCheckCallback(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onConfirm() {
      // Needs a non-null reviewResult; its id makes newReviewInfo refer to the saved review.
      activity.newReviewInfo.setID(activity.reviewResult.getId());
      Intent intent = new Intent(activity, ReviewCheckImageUploadActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("PLACE_NAME", activity.place.getName());
      intent.putExtra("REVIEW_DTO", activity.newReviewInfo);
      intent.putExtra("RATING_DTO", activity.newPlaceRating);
      // Images are sent as a count under IMAGE_LIST_SIZE plus one extra per index, so an empty
      // list sends only a size of 0.
      intent.putExtra("IMAGE_LIST_SIZE", ImageCommentFragment.images.size());
      for (int i = 0; i < ImageCommentFragment.images.size(); i++)
        intent.putExtra("IMAGE_ITEM" + i, ImageCommentFragment.images.get(i));
      activity.startActivity(intent);
      // Clearing happens only after the extras are built and startActivity is called.
      if (activity.imageFragment != null)
        ImageCommentFragment.clearAll();
      activity.finish();
    }
}
