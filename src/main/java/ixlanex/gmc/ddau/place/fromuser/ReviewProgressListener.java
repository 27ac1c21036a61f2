package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.ConfirmCallback;

/**
 * Opens a new processing dialog, then puts the progress saved by confirmCancelUpload back onto it.
 */
final class ReviewProgressListener implements ConfirmCallback {
	final ReviewCreate_EditReviewActivity activity;
	ReviewProgressListener(ReviewCreate_EditReviewActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onConfirm() {
		activity.showProgressDialog(activity.getResources().getString(R.string.str_processing)); 
		activity.progressDialog.setProgress(activity.savedProgress);
	}
}
