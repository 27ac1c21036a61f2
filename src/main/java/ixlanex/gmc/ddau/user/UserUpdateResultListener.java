/*
 * Handles the password update result on the edit screen. It sets passwordUnchanged, then shows the
 * server message in a warning dialog once infomationUnchanged is also set.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request2.UserPasswordListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class UserUpdateResultListener implements UserPasswordListener {
    final UserDetailEditActivity activity;

    UserUpdateResultListener(UserDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // Set on every result, so the message is shown on success as well as on failure.
        this.activity.passwordUnchanged = true;
        if (this.activity.infomationUnchanged && this.activity.passwordUnchanged)
            this.activity.showMessageDialog(this.activity, this.activity.getResources().getString(R.string.str_warning), result.getMessage());
    }
}
