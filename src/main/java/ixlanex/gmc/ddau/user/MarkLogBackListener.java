/*
 * On confirmation, runs UserMarkLogActivity's back navigation, exactly as a Back press would.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.util.ConfirmCallback;

final class MarkLogBackListener implements ConfirmCallback {
    final UserMarkLogActivity activity;
    MarkLogBackListener(UserMarkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.onBackPressed();
    }
}
