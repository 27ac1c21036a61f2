/*
 * Click handler that opens SignUp_Activity from LoginActivity and expects its result back under
 * request code 7.
 */
package ixlanex.gmc.ddau.login;

import android.content.Intent;
import android.view.View;

final class SignUpButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    SignUpButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent signUp_Intent = new Intent(activity, SignUp_Activity.class);
        activity.startActivityForResult(signUp_Intent, 7);
    }
}
