/*
 * Forwards a loaded user profile to LoginAutoActivity as a successful user-info load;
 * AutoFailureListener covers failure by passing false and null.
 */
package ixlanex.gmc.ddau.login;

import ixlanex.gmc.bus.request.UserProfileListener;
import ixlanex.gmc.dto.UserProfileDTO;

final class AutoProfileListener implements UserProfileListener {
    final LoginAutoActivity activity;

    AutoProfileListener(LoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(UserProfileDTO profile) {
        this.activity.onUserInfoLoaded(true, profile);
    }
}
