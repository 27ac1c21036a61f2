/*
 * Runs after a review is saved. It closes the progress dialog and shows a success toast, then
 * either opens the review detail or, when the share box is checked, loads a share link for the
 * review id given at construction.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.fetch.LinkShareLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;

final class ReviewSuccessRunnable implements Runnable {
    final ReviewCreate_EditReviewActivity activity;
    private final int requestId;

    ReviewSuccessRunnable(ReviewCreate_EditReviewActivity activity, int reviewId) {
      super();
      this.activity = activity;
      requestId = reviewId;
    }

    @Override
    public final void run() {
      try {
        activity.progressDialog.dismiss();
        activity.showToast(activity.getResources().getString(R.string.str_success));
        // With sharing checked, openReviewDetail is not called here; leaving depends on the link-share
        // result.
        if (activity.cbFacebook.isChecked()) {
        	// The loader reports to LinkShareCallback, which shows either the share dialog or a
        	// share error.
        	LinkShareLoader loader = new LinkShareLoader(activity.getApplicationContext());
        	loader.setListener(new LinkShareCallback(this));
        	// requestId is the review id passed in at construction, sent with the app's secure
        	// key.
        	loader.loadLinkShare(requestId, AppManager.getInstance().getSecureKey());
          return;
        } else
          activity.openReviewDetail();
      }
      catch (Exception e) {
      }
    }
}
