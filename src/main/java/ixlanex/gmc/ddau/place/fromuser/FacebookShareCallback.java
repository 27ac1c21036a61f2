package ixlanex.gmc.ddau.place.fromuser;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookShareCallback implements FacebookCallback {

	final TipCreate_EditTipActivity activity;
	FacebookShareCallback(TipCreate_EditTipActivity a) { activity = a; }
	
	@Override
	public final void onCancel() {
		activity.finish();
	}

	/**
	 * An error shows its message and closes the screen. Cancel and success close it too.
	 */
	@Override
	public final void onError(final FacebookException e) {
		Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public final void onSuccess(final Object resultData) {
		activity.finish();
	}
}
