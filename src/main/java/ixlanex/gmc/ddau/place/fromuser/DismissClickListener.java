package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

/**
 * Dialog button that closes the dialog first, then leaves the review screen through goBack.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    final ReviewCreate_EditReviewActivity activity;

   DismissClickListener(ReviewCreate_EditReviewActivity activity1) {
      super();
      activity = activity1;
    }

    @Override
    public final void onClick(DialogInterface d, int num) {
      d.dismiss();
      ReviewCreate_EditReviewActivity.goBack(activity);
    }
}
