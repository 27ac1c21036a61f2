/*
 * Bridges a confirm callback to the follow-list screen: onConfirm runs the activity's back
 * navigation, as if Back were pressed.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.util.ConfirmCallback;

final class BackPressedHandler implements ConfirmCallback {
    final UserListFollowActivity activity;
    BackPressedHandler(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.onBackPressed();
    }
}
