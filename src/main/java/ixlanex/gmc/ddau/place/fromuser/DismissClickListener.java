package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

/**
 * Dialog button that closes the dialog first, then opens the review detail through openReviewDetail.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    final ReviewCreate_EditReviewActivity activity;

   DismissClickListener(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int num) {
      d.dismiss();
      activity.openReviewDetail();
    }
}
