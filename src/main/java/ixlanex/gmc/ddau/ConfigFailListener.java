/*
 * Handles the result of the configuration request for the splash screen by setting its update
 * status to -1 on both error and finish.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.ResponseListener;

final class ConfigFailListener implements ResponseListener {
	final SplashScreenActivity activity;

	ConfigFailListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.updateStatus = -1;

	}

	@Override
	public void onFinished() {
		activity.updateStatus = -1;

	}
}
