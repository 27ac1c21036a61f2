/*
 * Click handler for LoginAutoActivity's login button: it first starts the credential login, then
 * hides the soft keyboard using the same activity as context.
 */
package ixlanex.gmc.ddau.login;

import android.view.View;

import ixlanex.gmc.util.KeyboardUtils;

final class AutoLoginButtonListener implements View.OnClickListener {
    final LoginAutoActivity activity;

    AutoLoginButtonListener(LoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginAutoActivity.loginWithCredentials(this.activity);
        KeyboardUtils.hideKeyboard(this.activity);
    }
}
