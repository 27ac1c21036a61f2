package ixlanex.gmc.ddau.place.fromuser;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Handles the share result for the review editor. Cancel and success only dismiss the progress; an
 * error also resets posting before the message is shown.
 */
final class ReviewFacebookCallback implements FacebookCallback {
	final ReviewCreate_EditReviewActivity activity;

	ReviewFacebookCallback(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	@Override
	public void onCancel() {
		ReviewCreate_EditReviewActivity.dismissProgress(activity);
	}

	@Override
	public void onError(FacebookException exception) {
		ReviewCreate_EditReviewActivity.resetPosting(activity);
		Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object arg0) {
		ReviewCreate_EditReviewActivity.dismissProgress(activity);

	}
}
