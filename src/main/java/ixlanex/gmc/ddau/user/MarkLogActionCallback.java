/*
 * Ends the mark-log loading state through UserMarkLogActivity.finishLoading whether the request
 * finishes or fails, so both outcomes take the same exit path.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.ResponseListener;

final class MarkLogActionCallback implements ResponseListener {
    final UserMarkLogActivity activity;
    MarkLogActionCallback(UserMarkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        UserMarkLogActivity.finishLoading(activity);
    }

    @Override
    public final void onError() {
        UserMarkLogActivity.finishLoading(activity);
    }
}
