package ixlanex.gmc.ddau;

import android.content.Intent;
import android.net.Uri;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Opens the app's store page to update it and closes the splash.
 */
final class ForceUpdateCallback implements ConfirmCallback {
	final SplashScreenActivity activity;

	ForceUpdateCallback(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		activity.finish();
	}
}
