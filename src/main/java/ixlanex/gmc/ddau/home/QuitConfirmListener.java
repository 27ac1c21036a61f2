package ixlanex.gmc.ddau.home;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Closes the home screen once the user confirms quitting.
 */
final class QuitConfirmListener implements ConfirmCallback {
	final HomeActivity activity;

	QuitConfirmListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.finish();
	}
}
