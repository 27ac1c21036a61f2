/*
 * When the dialog this listener is attached to is cancelled, for example by the back key, it hands
 * off to the editor's confirmCancelUpload.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

final class ReviewCancelListener implements DialogInterface.OnCancelListener {
	final ReviewCreate_EditReviewActivity activity;

	ReviewCancelListener(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		activity.confirmCancelUpload();

	}
}
