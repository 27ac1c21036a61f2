/*
 * Receives the Facebook registration result for LoginActivity: success goes on to load user info
 * and failure shows the result's message, and no progress dialog is dismissed here.
 */
package ixlanex.gmc.ddau.login;

import ixlanex.gmc.bus.request2.FacebookRegisterListener;
import ixlanex.gmc.dto.DoResultDTO;

final class LoginHandleListener implements FacebookRegisterListener {
    final LoginActivity activity;

    LoginHandleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DoResultDTO result) {
        if (result.getResult()) {
            this.activity.loadUserInfo(result);
        } else {
            this.activity.showErrorMessage(result);
        }
    }
}
