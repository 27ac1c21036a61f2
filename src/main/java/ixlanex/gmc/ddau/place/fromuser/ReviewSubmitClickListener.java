/*
 * Dialog button that submits a new review. It dismisses its own dialog, then shows a processing
 * progress dialog, starts the REVIEW timer and calls submitNewReview, so the timer is already
 * running before the submission begins.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

import ixlanex.gmc.ddau.R;

final class ReviewSubmitClickListener implements DialogInterface.OnClickListener {
    final ReviewCreate_EditReviewActivity activity;

    ReviewSubmitClickListener(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
      d.dismiss();
      // Progress is shown and the REVIEW phase is set before submitNewReview starts.
      activity.showProgressDialog(activity.getResources().getString(R.string.str_processing));
      activity.startTimer(ReviewMediaType.REVIEW);
      activity.submitNewReview();
    }
}
