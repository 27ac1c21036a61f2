/*
 * Closes the review detail screen when the user confirms the deleted-successfully dialog, reaching
 * the screen through the owning ReviewDeleteCallback.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.util.ConfirmCallback;

final class ReviewDeleteFinishCallback implements ConfirmCallback {

    private final ReviewDeleteCallback owner;

    ReviewDeleteFinishCallback(ReviewDeleteCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onConfirm() {
        owner.activity.finish();
    }
}
