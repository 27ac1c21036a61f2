/*
 * Facebook login callback for LoginAutoActivity that only closes the activity: on cancel, error or
 * success it calls finish when autoFacebookLogin is set, and otherwise does nothing.
 */
package ixlanex.gmc.ddau.login;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FbAutoLoginCallback implements FacebookCallback<LoginResult> {
    final LoginAutoActivity activity;

    FbAutoLoginCallback(LoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (this.activity.autoFacebookLogin) {
            this.activity.finish();
        }
    }

    @Override
    public void onError(FacebookException exception) {
        if (this.activity.autoFacebookLogin) {
            this.activity.finish();
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The LoginResult is never read here, so no token or profile is taken from a successful
        // login.
        if (this.activity.autoFacebookLogin) {
            this.activity.finish();
        }
    }
}
