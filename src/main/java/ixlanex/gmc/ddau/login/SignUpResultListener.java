/*
 * Handles the registration result inside SignUp_Activity.
 */
package ixlanex.gmc.ddau.login;

import android.app.Activity;

import ixlanex.gmc.bus.request2.DdaRegisterListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.dto.DoResultDTO;

final class SignUpResultListener implements DdaRegisterListener {
    final SignUp_Activity activity;

    SignUpResultListener(SignUp_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DoResultDTO result) {
        DialogHelper.dismissProgressDialog();
        if (result.getResult()) {
            // On success the result and the profile go into signUpIntent, with the profile's ID
            // set from result.getId(). The intent is returned as RESULT_OK, and the activity
            // finishes.
            this.activity.signUpIntent.putExtra("EXTRA_RESULT_SIGNUP", result);
            this.activity.userProfile.setID(result.getId());
            this.activity.signUpIntent.putExtra("EXTRA_SIGNUP_USER_INFO", this.activity.userProfile);
            this.activity.setResult(Activity.RESULT_OK, this.activity.signUpIntent);
            this.activity.finish();
            return;
        }
        // On failure the activity stays open, and the message is shown through showResultMessage.
        SignUp_Activity.showResultMessage(this.activity, result);
    }
}
