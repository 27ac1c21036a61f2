/*
 * Timer listener that decides what happens when an upload phase's timer ends, for the media type
 * given at construction. For IMAGE, if images are already done it restarts the timer. Otherwise it
 * closes the progress dialog and either continues through onUploadComplete when no new images
 * remain, or asks the user, giving the failed count, whether to review the images or go on. For
 * any other type it acts only when no reviewResult exists, closing the progress dialog and showing
 * a message dialog. Each tick is only logged.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.TickListener;

final class UploadStatusCallback implements TickListener {
    final ReviewCreate_EditReviewActivity activity;
    private final ReviewMediaType type;

    UploadStatusCallback(ReviewCreate_EditReviewActivity activity, ReviewMediaType type) {
      super();
      this.activity = activity;
      this.type = type;
    }

    @Override
    public final void onFinished() {
    ReviewMediaType todo = type;

    if (todo == ReviewMediaType.IMAGE)
        if (activity.imagesDone) {
          activity.timer.start();
        } else {
          if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
          }
          int j = activity.imageFragment.countNewImages();
          // With no failed images, the flow continues through onUploadComplete().
          if (j == 0) {
              activity.onUploadComplete();
          } else {
            // Every image failed when the failed count equals the list size
            boolean flag = false;
            // For example, 2 failures out of 5 images builds a message containing the count 2,
            // while 5 out of 5 uses the str_uploaded_photos_unsuccessfully string instead.
            if (j == ImageCommentFragment.images.size()) {
              flag = true;
            }
            // ImageUploadCheckCallback opens the check screen; ImageRetryCallback calls onUploadComplete().
            DialogHelper.showTwoButtonDialog(
                activity, 
                activity.getResources().getString(R.string.str_warning), 
                flag ? 
                    activity.getResources().getString(R.string.str_uploaded_photos_unsuccessfully) : 
                    new StringBuilder("Có ").append(j).append(" hình không upload được. Bạn có muốn xem lại không?").toString(),
                "Xem lại", 
                "Tiếp tục", 
                new ImageUploadCheckCallback(this),
                new ImageRetryCallback(this));
             }
        }
      else if (activity.reviewResult == null) {
          // The timeout is reported only when the review request never produced a result; if the
          // timer ends after a result is set, nothing happens.
          activity.progressDialog.dismiss();
          DialogHelper.showMessageDialog(activity, "Thông báo", "Kết nối quá hạn. Vui lòng kiểm tra kết nối internet!");
        }
    }

    @Override
    public final void onTick(int num) {
    Log.e("timesTick", String.valueOf(num));
    }
}
