/*
 * Handles the outcome of a Facebook share from the topic screen. Only an error has an effect,
 * showing its message in a short toast. Cancel and success do nothing.
 */
package ixlanex.gmc.ddau;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookShareCallback implements FacebookCallback {
	final TopicDetailActivity activity;

	FacebookShareCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {}

	@Override
	public void onError(FacebookException error) {
		Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object p1) {}
}
