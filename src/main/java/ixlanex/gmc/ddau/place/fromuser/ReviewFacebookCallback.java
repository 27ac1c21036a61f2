package ixlanex.gmc.ddau.place.fromuser;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Handles the share result for the review editor. Cancel and success open the review detail; an
 * error shows the share-error dialog and the message.
 */
final class ReviewFacebookCallback implements FacebookCallback {
	final ReviewCreate_EditReviewActivity activity;

	ReviewFacebookCallback(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	@Override
	public void onCancel() {
		activity.openReviewDetail();
	}

	@Override
	public void onError(FacebookException exception) {
		activity.showShareError();
		Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.openReviewDetail();

	}
}
