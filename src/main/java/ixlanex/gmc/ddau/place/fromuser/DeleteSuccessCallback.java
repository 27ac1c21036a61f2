/*
 * Closes the review detail screen once the user acknowledges the dialog saying the review was
 * deleted.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

final class DeleteSuccessCallback implements ConfirmCallback {
	final ReviewDeleteCallback parent;

	DeleteSuccessCallback(ReviewDeleteCallback reviewDeleteCallback) {
		parent = reviewDeleteCallback;
	}

	@Override
	public void onConfirm() {
		parent.activity.finish();
	}
}
