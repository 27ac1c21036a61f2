package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.util.ConfirmCallback;

final class ErrorRetryListener implements ConfirmCallback {
	final ErrorCallback owner;

	ErrorRetryListener(ErrorCallback owner) {
		this.owner = owner;
	}

	/**
	 * Confirming also goes back through onBackPressed; no request is sent again.
	 */
	@Override
	public final void onConfirm() {
		owner.activity.onBackPressed();
	}
}
