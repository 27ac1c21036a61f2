/*
 * Closes the review editor after the user acknowledges the dialog saying a review being deleted
 * cannot be edited.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

final class FinishReviewCallback implements ConfirmCallback {
	final ReviewEditDetailCallback parent;

	FinishReviewCallback(
			ReviewEditDetailCallback reviewEditDetailCallback) {
		parent = reviewEditDetailCallback;
	}

	@Override
	public void onConfirm() {
		parent.activity.finish();
	}
}
