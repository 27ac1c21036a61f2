package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Confirm action that leaves the review screen through goBack with no other cleanup.
 */
final class DismissCallback implements ConfirmCallback {
    final ReviewCreate_EditReviewActivity activity;

    DismissCallback(ReviewCreate_EditReviewActivity activity1) {
      super();
      activity = activity1;
    }

    @Override
    public final void onConfirm() {
      ReviewCreate_EditReviewActivity.goBack(activity);
    }
}
