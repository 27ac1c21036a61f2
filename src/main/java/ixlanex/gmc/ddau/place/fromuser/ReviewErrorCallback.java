/*
 * Listener for the review request. On error it posts reviewRefreshRunnable to reviewHandler, so
 * the refresh runs on that handler's thread; on finish it only writes a log line.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.bus.ResponseListener;

final class ReviewErrorCallback implements ResponseListener {
    final ReviewCreate_EditReviewActivity activity;

    ReviewErrorCallback(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onError() {
    Log.e("Priority", "err");
      activity.reviewHandler.post(activity.reviewRefreshRunnable);
    }

    @Override
    public final void onFinished() {
    Log.e("Priority", "err key");
    }
}
