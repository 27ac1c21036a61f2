package ixlanex.gmc.ddau.place.fromuser;

/**
 * Runnable that calls checkPhotoUploadResult() on the review activity.
 */
final class ReviewRefreshRunnable implements Runnable {
	final ReviewCreate_EditReviewActivity activity;

	ReviewRefreshRunnable(ReviewCreate_EditReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.checkPhotoUploadResult();
	}

}
