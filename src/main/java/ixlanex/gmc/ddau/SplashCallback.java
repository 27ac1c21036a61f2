/*
 * Confirmation callback that moves the splash screen on to its next screen.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.util.ConfirmCallback;

final class SplashCallback implements ConfirmCallback {
	final SplashScreenActivity activity;

	SplashCallback(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.openNextScreen();
	}
}
