/*
 * Handles the Facebook SDK login outcome for LoginActivity. Cancel and error both build a
 * DoResultDTO that carries a localized failure message, close the progress dialog and show that
 * message. Success stores the Facebook user id and token in socialInfo, then starts an
 * asynchronous Graph "me" request. FbProfileCallback turns that response into userInfo and a
 * Facebook registration.
 */
package ixlanex.gmc.ddau.login;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserSocialDTO;

final class FbLoginCallback implements FacebookCallback<LoginResult> {
    final LoginActivity activity;

    FbLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // finish() only schedules the activity to close, so the logging, dialog dismissal and
        // error message below still run after it.
        if (this.activity.autoFacebookLogin) {
            this.activity.finish();
        }
        Log.v("LoginActivity", "cancel");
        DoResultDTO result = new DoResultDTO();
        result.setMessage(this.activity.getResources().getString(R.string.str_error_when_log_in_with_facebook_account));
        DialogHelper.dismissProgressDialog();
        activity.showErrorMessage(result);
    }

    @Override
    public void onError(FacebookException exception) {
        if (this.activity.autoFacebookLogin) {
            this.activity.finish();
        }
        // Only the exception's cause is logged, which prints "null" when the exception has none.
        Log.v("LoginActivity", String.valueOf(exception.getCause()));
        DoResultDTO result = new DoResultDTO();
        result.setMessage(this.activity.getResources().getString(R.string.str_error_when_log_in_with_facebook_account));
        DialogHelper.dismissProgressDialog();
        activity.showErrorMessage(result);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        if (this.activity.autoFacebookLogin) {
            this.activity.finish();
        }
        // A new UserSocialDTO replaces any earlier one, so only the values from this login are
        // kept.
        this.activity.socialInfo = new UserSocialDTO();
        this.activity.socialInfo.setFacebookID(loginResult.getAccessToken().getUserId());
        this.activity.socialInfo.setFacebookToken(loginResult.getAccessToken().getToken());
        // At this stage only the Facebook id and token are known, and the user id is set to -1.
        this.activity.socialInfo.setUserID(-1);

        Toast.makeText(this.activity.getApplicationContext(), "Login FB success", Toast.LENGTH_SHORT).show();
        // Request the user's profile fields; FbProfileCallback handles the response
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FbProfileCallback(this));
        Bundle params = new Bundle();
        // The fields parameter limits the Graph response to these keys; FbProfileCallback reads
        // name, first_name and last_name from it.
        params.putString("fields", "id,name,email,gender,birthday,last_name,first_name");
        request.setParameters(params);
        // executeAsync returns at once, so onSuccess ends before the profile arrives, and the flow
        // continues in FbProfileCallback.
        request.executeAsync();
    }
}
