package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

final class ReviewRefreshCallback implements ConfirmCallback {
	final ReviewCreate_EditReviewActivity activity;
	ReviewRefreshCallback(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	/**
	 * Continuing restores the draft and arms the draft autosave with the same 10000 ms delay used on
	 * first load.
	 */
	@Override
	public void onConfirm() {
		activity.restoreFormState();
		activity.refreshHandler.postDelayed(activity.refreshRunnable, 10000);
	}
}
