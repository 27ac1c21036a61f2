/*
 * Click handler that opens SignUp_Activity from LoginAutoActivity and waits for its result.
 */
package ixlanex.gmc.ddau.login;

import android.content.Intent;
import android.view.View;

final class AutoSignUpButtonListener implements View.OnClickListener {
    final LoginAutoActivity activity;

    AutoSignUpButtonListener(LoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent signUp_Intent = new Intent(activity, SignUp_Activity.class);
        // The sign-up result comes back under request code 7; on success SignUpResultListener
        // returns RESULT_OK with the new user.
        activity.startActivityForResult(signUp_Intent, 7);
    }
}
