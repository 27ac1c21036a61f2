/*
 * Receives the outcome of a Facebook SDK callback for a TipOfUserDetailActivity; an error is shown
 * as a short toast with the exception's message over that activity, while success and cancel are
 * ignored.
 */
package ixlanex.gmc.ddau.user;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookShareCallback implements FacebookCallback {
	final TipOfUserDetailActivity activity;

	FacebookShareCallback(TipOfUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onError(FacebookException error) {
		Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(Object result) {
	}
}
