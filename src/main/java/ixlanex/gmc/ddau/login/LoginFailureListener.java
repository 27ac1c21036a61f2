/*
 * Reports a failed user-info load to LoginActivity: both onFinished and onError call
 * onUserInfoLoaded with false and a null profile.
 */
package ixlanex.gmc.ddau.login;

import ixlanex.gmc.bus.ResponseListener;

final class LoginFailureListener implements ResponseListener {
    final LoginActivity activity;

    LoginFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        this.activity.onUserInfoLoaded(false, null);
    }

    @Override
    public void onError() {
        this.activity.onUserInfoLoaded(false, null);
    }
}
