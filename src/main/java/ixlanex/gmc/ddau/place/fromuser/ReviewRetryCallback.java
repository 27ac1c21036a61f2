package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Confirm action that restarts the upload flow through the activity's proceed().
 */
final class ReviewRetryCallback implements ConfirmCallback {
    final ReviewCreate_EditReviewActivity activity;

   ReviewRetryCallback(ReviewCreate_EditReviewActivity activity1) {
      super();
      activity = activity1;
    }

    @Override
    public final void onConfirm() {
      activity.proceed();
    }
}
