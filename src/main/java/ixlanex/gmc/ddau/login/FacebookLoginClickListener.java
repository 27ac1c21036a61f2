/*
 * Click handler for LoginActivity's Facebook button. It starts the Facebook SDK login, asking for
 * the public profile, email, birthday and friends read permissions. The outcome returns through
 * the activity's onActivityResult, which hands it to the CallbackManager.
 */
package ixlanex.gmc.ddau.login;

import android.view.View;

import com.facebook.login.LoginManager;

import java.util.Arrays;

final class FacebookLoginClickListener implements View.OnClickListener {
  
  final LoginActivity activity;
  
  FacebookLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    LoginManager.getInstance().logInWithReadPermissions(activity,
        Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
  }
}
