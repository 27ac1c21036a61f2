/*
 * Receives the result of a credential login started from LoginActivity.
 */
package ixlanex.gmc.ddau.login;

import ixlanex.gmc.bus.request2.LoginListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.dto.DoResultDTO;

final class LoginResultListener implements LoginListener {
    final LoginActivity activity;

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DoResultDTO result) {
        // The progress dialog is dismissed before branching, so it closes on both outcomes;
        // success goes on to load user info, and failure shows the message.
        DialogHelper.dismissProgressDialog();
        if (result.getResult()) {
            this.activity.loadUserInfo(result);
        } else {
            this.activity.showErrorMessage(result);
        }
    }
}
