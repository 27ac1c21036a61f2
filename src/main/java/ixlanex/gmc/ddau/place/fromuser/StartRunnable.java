package ixlanex.gmc.ddau.place.fromuser;

/**
 * Wraps activity.confirmContinueWriting() so it can be posted to a handler and run later.
 */
final class StartRunnable implements Runnable {
   final ReviewCreate_EditReviewActivity activity;

   StartRunnable(ReviewCreate_EditReviewActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void run() {
    this.activity.confirmContinueWriting();
   }
}
