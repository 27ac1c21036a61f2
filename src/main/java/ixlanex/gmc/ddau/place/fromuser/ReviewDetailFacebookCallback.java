/*
 * Receives the Facebook share result on the review detail screen. Only an error has an effect, a
 * short toast with the exception message; cancel and success do nothing.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class ReviewDetailFacebookCallback implements FacebookCallback {
	final ReviewDetailActivity activity;

	ReviewDetailFacebookCallback(
			ReviewDetailActivity reviewDetailActivity) {
		activity = reviewDetailActivity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onError(FacebookException exception) {
		Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object arg0) {
	}
}
