package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

final class ReviewRefreshCallback implements ConfirmCallback {
	final ReviewCreate_EditReviewActivity activity;
	ReviewRefreshCallback(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	/**
	 * Each confirmed reload re-arms the timeout runnable with the same 10000 ms delay used on
	 * first load.
	 */
	@Override
	public void onConfirm() {
		activity.reloadReview();
		activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 10000);
	}
}
