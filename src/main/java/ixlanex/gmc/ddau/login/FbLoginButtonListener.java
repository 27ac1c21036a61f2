/*
 * Click handler that starts a Facebook SDK login from LoginAutoActivity.
 */
package ixlanex.gmc.ddau.login;

import android.view.View;

import com.facebook.login.LoginManager;

import java.util.Arrays;

final class FbLoginButtonListener implements View.OnClickListener {
    final LoginAutoActivity activity;

    FbLoginButtonListener(LoginAutoActivity loginAutoActivity) {
        this.activity = loginAutoActivity;
    }

    @Override
    public void onClick(View v) {
        // The outcome goes to whichever FacebookCallback the activity registered; four read
        // permissions are requested, including email and birthday.
        LoginManager.getInstance().logInWithReadPermissions(this.activity, Arrays.asList(new String[]{"public_profile", "email", "user_birthday", "user_friends"}));
    }
}
