package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Confirm action that continues the upload flow through the activity's onUploadComplete().
 */
final class ReviewRetryCallback implements ConfirmCallback {
    final ReviewCreate_EditReviewActivity activity;

   ReviewRetryCallback(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onConfirm() {
      activity.onUploadComplete();
    }
}
