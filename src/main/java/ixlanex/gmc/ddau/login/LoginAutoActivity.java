/*
 * Shows the same sign-in layout as LoginActivity but wires it to the Auto* listener classes and
 * FbAutoLoginCallback, and has no Facebook registration step. A credential login goes through
 * DdauLoginManager with an AutoLoginResultListener. loadUserInfo fetches the profile by a result
 * id, and onUserInfoLoaded stores it in UserAccountHelper and finishes with RESULT_OK. Facebook
 * outcomes arrive through onActivityResult, which passes each result to the CallbackManager.
 * Request objects are made once and reused, with listeners attached again before each request.
 */
package ixlanex.gmc.ddau.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import ixlanex.gmc.bus.request.UserProfileFetcher;
import ixlanex.gmc.bus.request2.DdauLoginManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public class LoginAutoActivity extends TrackedActivity {

  private ImageView bgImageView;
  private ImageView logoImageView;
  private TextView copyrightView;
  EditText usernameInput;
  EditText passwordInput;
  private TextView loginButton;
  private TextView signUpButton;
  private CallbackManager callbackManager;
  private LoginButton facebookButton;
  private LinearLayout separatorView;
  private RelativeLayout ddauLayout;
  /**
   * Read from the autofb intent extra in onCreate; true starts the Facebook login as soon as the
   * screen is created.
   */
  public boolean autoFacebookLogin;
  /**
   * Created on the first credential login and kept for later attempts.
   */
  DdauLoginManager loginRequest;
  /**
   * Created on the first loadUserInfo call and reused.
   */
  private UserProfileFetcher signUpRequest;

  // Checks the entered user name and password, then starts the login request.
  static void loginWithCredentials(LoginAutoActivity activity) {
    String userName = activity.usernameInput.getText().toString();
    String password = activity.passwordInput.getText().toString();
    // Checks stop at the first failure, so an empty name is reported even when the password is
    // also empty. A name of only spaces has a nonzero length and passes.
    if (userName.length() == 0) {
      DialogHelper.showMessageDialog(activity, activity.getResources()
          .getString(R.string.str_warning), activity.getResources().getString(
          R.string.str_please_enter_your_name));
    } else if (password.length() == 0) {
      DialogHelper.showMessageDialog(activity, activity.getResources()
          .getString(R.string.str_warning), activity.getResources().getString(
          R.string.str_please_enter_your_password));
    } else {
      // The progress dialog is raised before the request, so it spans the whole login round trip.
      DialogHelper.showProgressDialog(activity,
          "",
          activity.getResources().getString(R.string.str_processing));
      // The manager is made once; a new AutoLoginResultListener is attached before every login.
      if (activity.loginRequest == null) {
        activity.loginRequest = new DdauLoginManager(activity);
      }
      activity.loginRequest.setListener(new AutoLoginResultListener(activity));
      // The secure key comes from the AppManager for the application context.
      activity.loginRequest.login(activity.usernameInput.getText().toString(),
          activity.passwordInput.getText().toString(),
          AppManager.getOrCreate(activity.getApplicationContext())
              .getSecureKey());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_activity);

    // The background bitmap is decoded synchronously on the calling thread with squareOptions.
    ImageView img_login_activity_bg = (ImageView) findViewById(R.id.img_login_activity_bg);
    ImageLoader imageLoader = ImageLoader.getInstance();
    ImageLoaderConfig.getInstance(this);
    img_login_activity_bg.setImageBitmap(imageLoader.loadImageSync("drawable://2130837609",
        ImageLoaderConfig.squareOptions));

    separatorView = (LinearLayout) findViewById(R.id.ll_sep);
    ddauLayout = (RelativeLayout) findViewById(R.id.rl_ddau);
    // bgImageView holds the same view as img_login_activity_bg.
    bgImageView = (ImageView) findViewById(R.id.img_login_activity_bg);
    facebookButton = (LoginButton) findViewById(R.id.authButton);
    logoImageView = (ImageView) findViewById(R.id.logo_bg_login);
    copyrightView = (TextView) findViewById(R.id.txt_copy_right);
    usernameInput = (EditText) findViewById(R.id.et_user_name);
    passwordInput = (EditText) findViewById(R.id.et_pass);
    loginButton = (TextView) findViewById(R.id.bt_login);
    signUpButton = (TextView) findViewById(R.id.bt_sign_up);

    loginButton.setOnClickListener(new AutoLoginButtonListener(this));
    signUpButton.setOnClickListener(new AutoSignUpButtonListener(this));

    // The fb extra hides the separator and ddauLayout with INVISIBLE, keeping their space in the
    // layout.
    if (getIntent().getBooleanExtra("fb", false))
    {
      separatorView.setVisibility(View.INVISIBLE);
      ddauLayout.setVisibility(View.INVISIBLE);
    }

    facebookButton.setOnClickListener(new FbLoginButtonListener(this));
    callbackManager = CallbackManager.Factory.create();
    // onActivityResult passes results to this CallbackManager, which delivers Facebook login
    // outcomes to FbAutoLoginCallback; it has to be registered before any result arrives.
    LoginManager.getInstance().registerCallback(callbackManager, new FbAutoLoginCallback(this));

    // Placed after the registration so an immediate autofb login finds the callback ready.
    autoFacebookLogin = getIntent().getBooleanExtra("autofb", false);
    if (autoFacebookLogin)
    {
      LoginManager.getInstance().logInWithReadPermissions(this,
          Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
    }

  }

  /**
   * status is unboxed, so null throws; on success profile must be non-null. Example: ID 7 is set
   * as userId and saved, the profile is stored, and RESULT_OK with loginResult true is returned
   * before finish.
   */
  public final void onUserInfoLoaded(Boolean status, UserProfileDTO profile) {
    if (status) {
      UserAccountHelper.getInstance(getApplicationContext()).userId = profile.getID();
      UserAccountHelper.getInstance(getApplicationContext()).profile = profile;
      UserAccountHelper.getInstance(getApplicationContext())
          .saveUserId(profile.getID());

      // The caller receives RESULT_OK and the loginResult extra before this screen closes.
      Intent dataIntent = new Intent();
      dataIntent.putExtra("loginResult", status);
      setResult(Activity.RESULT_OK, dataIntent);

      DialogHelper.dismissProgressDialog();

      finish();
    } else {
      // On failure nothing is stored and the screen stays open.
      DialogHelper.showMessageDialog(this, getResources()
          .getString(R.string.str_warning), getResources().getString(
          R.string.str_error_when_loading_user_info));
      DialogHelper.dismissProgressDialog();
    }
  }

  public final void loadUserInfo(DoResultDTO result) {
    // A failure to show the progress dialog is swallowed so the fetch still runs.
    try {
      DialogHelper.showProgressDialog(this,
          "",
          getResources().getString(R.string.str_loading_user_info_Please_wait));
    } catch (Exception e) {
    }
    // This id is used for both of the first two loadProfile arguments.
    int resultId = result.getId();

    // The fetcher is made once; an AutoProfileListener and then an AutoFailureListener are set
    // before each fetch.
    if (signUpRequest == null) {
      signUpRequest = new UserProfileFetcher(this);
    }
    signUpRequest.setListener(new AutoProfileListener(this));
    signUpRequest.setListener(new AutoFailureListener(this));

    signUpRequest.loadProfile(resultId,
        resultId,
        AppManager.getOrCreate(getApplicationContext())
            .getSecureKey());
  }

  /**
   * Progress is dismissed before the server's message is shown under the warning title.
   */
  public final void showErrorMessage(DoResultDTO result) {
    DialogHelper.dismissProgressDialog();
    DialogHelper.showMessageDialog(this, getResources()
        .getString(R.string.str_warning), result.getMessage());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each result goes to the Facebook CallbackManager first, whatever its request code.
    callbackManager.onActivityResult(requestCode, resultCode, data);
    // Only request code 7 with RESULT_OK is handled here.
    if (requestCode == 7 && resultCode == RESULT_OK) {
      data.getSerializableExtra("EXTRA_RESULT_SIGNUP");
      // A non-null profile goes to the success path of onUserInfoLoaded; null shows the loading
      // error.
      UserProfileDTO userInfo  = (UserProfileDTO) data.getSerializableExtra("EXTRA_SIGNUP_USER_INFO");
      if (userInfo != null) {
        onUserInfoLoaded(true, userInfo);
      } else {
        onUserInfoLoaded(false, userInfo);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

}
