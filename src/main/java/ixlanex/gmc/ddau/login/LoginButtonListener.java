/*
 * Click handler for LoginActivity's login button: it first starts the credential login, then hides
 * the soft keyboard.
 */
package ixlanex.gmc.ddau.login;

import android.view.View;

import ixlanex.gmc.util.KeyboardUtils;

final class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.loginWithCredentials(this.activity);
        KeyboardUtils.hideKeyboard(this.activity);
    }
}
