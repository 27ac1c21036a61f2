/*
 * Response listener that reports a failed user-info load to LoginAutoActivity: whether the request
 * finishes or errors, it calls onUserInfoLoaded with false and a null profile.
 */
package ixlanex.gmc.ddau.login;

import ixlanex.gmc.bus.ResponseListener;

final class AutoFailureListener implements ResponseListener {
    final LoginAutoActivity activity;

    AutoFailureListener(LoginAutoActivity activity) {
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
