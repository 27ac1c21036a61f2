/*
 * Forwards a loaded user profile to LoginActivity as a successful user-info load;
 * LoginFailureListener passes false and null for failures.
 */
package ixlanex.gmc.ddau.login;

import ixlanex.gmc.bus.request.UserProfileListener;
import ixlanex.gmc.dto.UserProfileDTO;

final class LoginProfileListener implements UserProfileListener {
    final LoginActivity activity;

    LoginProfileListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(UserProfileDTO profile) {
        this.activity.onUserInfoLoaded(true, profile);
    }
}
