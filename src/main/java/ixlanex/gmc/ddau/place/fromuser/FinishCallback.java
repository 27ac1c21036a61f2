/*
 * Confirm action that closes the review screen. Once a review result exists, it first marks the
 * activity cancelled and sends a review action for that result's id.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

final class FinishCallback implements ConfirmCallback {
    final ReviewCreate_EditReviewActivity activity;

    FinishCallback(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onConfirm() {
      // Before any review result exists, the screen just closes.
      if (activity.reviewResult == null) {
        activity.finish();
      } else {
        // The flag is set before sending because the image callbacks check cancelled and stop
        // their upload chains once it is true.
        activity.cancelled = true;
        activity.sendReviewAction(activity.reviewResult.getId());
        activity.finish();
      }
    }
}
