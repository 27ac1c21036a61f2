package ixlanex.gmc.ddau.place.fromuser;

final class ReviewCreateRefreshRunnable implements Runnable {
    final ReviewCreate_EditReviewActivity activity;

    ReviewCreateRefreshRunnable(ReviewCreate_EditReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.saveFormState();
        } catch (Exception e) {
        }
        // Reschedules itself every 10 seconds even when saveFormState throws. Only removing
        // refreshRunnable from the handler stops it.
        activity.refreshHandler.postDelayed(activity.refreshRunnable, 10000L);
    }
}
