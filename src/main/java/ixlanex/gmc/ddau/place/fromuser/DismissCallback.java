package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Confirm action that opens the review detail through openReviewDetail with no other cleanup.
 */
final class DismissCallback implements ConfirmCallback {
    final ReviewCreate_EditReviewActivity activity;

    DismissCallback(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onConfirm() {
      activity.openReviewDetail();
    }
}
