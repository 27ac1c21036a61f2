package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.util.ConfirmCallback;

final class ErrorOkListener implements ConfirmCallback {
	final ErrorCallback owner;

	ErrorOkListener(ErrorCallback owner) {
		this.owner = owner;
	}

	/**
	 * Confirming the error dialog leaves through the activity's back handling.
	 */
	@Override
	public final void onConfirm() {
		owner.activity.onBackPressed();
	}
}
