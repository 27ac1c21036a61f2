/*
 * Confirm action from the image-failure dialog. It hands the review, its rating and every local
 * image to ReviewCheckImageUploadActivity as intent extras, then clears the shared image list and
 * closes this screen.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.Intent;

import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.util.ConfirmCallback;

final class ImageUploadCheckCallback implements ConfirmCallback {
  final UploadStatusCallback owner;

  ImageUploadCheckCallback(UploadStatusCallback owner) {
	super();
	this.owner = owner;
  }

  @Override
  public final void onConfirm() {
      // The server id from reviewResult is copied into newReviewInfo, so the check screen gets a
      // review that already exists; reviewResult must not be null here.
      owner.activity.newReviewInfo.setID(owner.activity.reviewResult.getId());
      Intent intent = new Intent(owner.activity, ReviewCheckImageUploadActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("PLACE_NAME", owner.activity.place.getName());
      intent.putExtra("REVIEW_DTO", owner.activity.newReviewInfo);
      intent.putExtra("RATING_DTO", owner.activity.newPlaceRating);
      // Images go as a count plus one extra per index: with 3 images the keys are IMAGE_ITEM0,
      // IMAGE_ITEM1 and IMAGE_ITEM2.
      intent.putExtra("IMAGE_LIST_SIZE", ImageCommentFragment.images.size());
      for (int i = 0; i < ImageCommentFragment.images.size(); i++)
          intent.putExtra("IMAGE_ITEM" + i, ImageCommentFragment.images.get(i));
      owner.activity.startActivity(intent);
      // The static list is cleared only after the extras are written and the activity is started,
      // and only when imageFragment exists.
      if (owner.activity.imageFragment != null)
    	  ImageCommentFragment.clearAll();
      owner.activity.finish();
  }
}
