/*
 * Runs the sign-in screen with two paths: a user name and password login through DdauLoginManager,
 * and a Facebook SDK login whose results the activity forwards to its CallbackManager.
 * registerFacebookUser sends Facebook account data through FacebookRegisterBus. loadUserInfo
 * fetches a profile with UserProfileFetcher, using the id from a DoResultDTO. onUserInfoLoaded
 * stores that profile in the UserAccountHelper singleton, returns RESULT_OK and finishes. Request
 * objects are created on first use and kept, with a fresh listener attached before each request. A
 * progress dialog from DialogHelper covers each request until onUserInfoLoaded or showErrorMessage
 * dismisses it.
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
import ixlanex.gmc.bus.request2.FacebookRegisterBus;
import ixlanex.gmc.bus.request2.DdauLoginManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserInfoDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.dto.UserSocialDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public class LoginActivity extends TrackedActivity {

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
   * Taken from the autofb intent extra in onCreate; when true the Facebook login starts without a
   * tap.
   */
  public boolean autoFacebookLogin;

  /**
   * Created on the first credential login and reused for later attempts.
   */
  DdauLoginManager loginRequest;

  /**
   * Created on the first registerFacebookUser call and reused afterwards.
   */
  FacebookRegisterBus socialLoginRequest;
  /**
   * registerFacebookUser sends this, accessToken and userInfo as they are when it runs, so all
   * three must be filled first.
   */
  public UserSocialDTO socialInfo;
  public String accessToken;

  /**
   * Used by loadUserInfo; created on its first call and reused.
   */
  private UserProfileFetcher signUpRequest;
  public UserInfoDTO userInfo;

  // Sends the Facebook account data to the server and waits for the user info.
  static void registerFacebookUser(LoginActivity activity) {
    // Lazy creation keeps a single FacebookRegisterBus per activity instance.
    if (activity.socialLoginRequest == null) {
      activity.socialLoginRequest = new FacebookRegisterBus(activity);
    }
    activity.socialLoginRequest.setListener(new LoginHandleListener(activity));
    // The progress dialog has an empty title and stays up until onUserInfoLoaded or
    // showErrorMessage dismisses it.
    DialogHelper.showProgressDialog(activity,
        "",
        activity.getResources().getString(R.string.str_loading_user_info_Please_wait));
    // The last argument is the secure key from the AppManager for the application context.
    activity.socialLoginRequest.registerFacebook(activity.userInfo,
        activity.socialInfo,
        activity.accessToken,
        AppManager.getOrCreate(activity.getApplicationContext())
            .getSecureKey());
  }

  // Checks the entered user name and password, then starts the login request.
  static void loginWithCredentials(LoginActivity activity) {
    String userName = activity.usernameInput.getText().toString();
    String password = activity.passwordInput.getText().toString();
    // Only the first failing check shows a warning, so an empty name hides an empty password and
    // nothing is sent. Whitespace-only input has a nonzero length and passes.
    if (userName.length() == 0) {
      DialogHelper.showMessageDialog(activity, activity.getResources()
          .getString(R.string.str_warning), activity.getResources().getString(
          R.string.str_please_enter_your_name));
    } else if (password.length() == 0) {
      DialogHelper.showMessageDialog(activity, activity.getResources()
          .getString(R.string.str_warning), activity.getResources().getString(
          R.string.str_please_enter_your_password));
    } else {
      // The progress dialog goes up before the request starts, so it covers the whole round trip.
      DialogHelper.showProgressDialog(activity,
          "",
          activity.getResources().getString(R.string.str_processing));
      // The manager is made once; a new LoginResultListener is attached before every login call.
      if (activity.loginRequest == null) {
        activity.loginRequest = new DdauLoginManager(activity);
      }
      activity.loginRequest.setListener(new LoginResultListener(activity));
      // The fields are read again here, giving the same text as userName and password because
      // nothing runs in between.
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

    // The background is decoded synchronously with Universal Image Loader on the calling thread,
    // using squareOptions, and set as a bitmap.
    ImageView img_login_activity_bg = (ImageView) findViewById(R.id.img_login_activity_bg);
    ImageLoader imageLoader = ImageLoader.getInstance();
    ImageLoaderConfig.getInstance(this);
    img_login_activity_bg.setImageBitmap(imageLoader.loadImageSync("drawable://2130837609",
        ImageLoaderConfig.squareOptions));

    separatorView = (LinearLayout) findViewById(R.id.ll_sep);
    ddauLayout = (RelativeLayout) findViewById(R.id.rl_ddau);
    // bgImageView refers to the same view as img_login_activity_bg above.
    bgImageView = (ImageView) findViewById(R.id.img_login_activity_bg);
    facebookButton = (LoginButton) findViewById(R.id.authButton);
    logoImageView = (ImageView) findViewById(R.id.logo_bg_login);
    copyrightView = (TextView) findViewById(R.id.txt_copy_right);
    usernameInput = (EditText) findViewById(R.id.et_user_name);
    passwordInput = (EditText) findViewById(R.id.et_pass);
    loginButton = (TextView) findViewById(R.id.bt_login);
    signUpButton = (TextView) findViewById(R.id.bt_sign_up);

    loginButton.setOnClickListener(new LoginButtonListener(this));
    signUpButton.setOnClickListener(new SignUpButtonListener(this));

    // With the fb extra the separator and ddauLayout become INVISIBLE, which hides them but keeps
    // their space in the layout, unlike GONE.
    if (getIntent().getBooleanExtra("fb", false))
    {
      separatorView.setVisibility(View.INVISIBLE);
      ddauLayout.setVisibility(View.INVISIBLE);
    }
    facebookButton.setOnClickListener(new FacebookLoginClickListener(this));
    callbackManager = CallbackManager.Factory.create();
    // onActivityResult hands every result to this CallbackManager, which passes Facebook login
    // outcomes to FbLoginCallback; the registration must exist before any result comes back.
    LoginManager.getInstance().registerCallback(callbackManager, new FbLoginCallback(this));

    // This comes after the callback registration on purpose: with autofb the login starts at once,
    // and its result must find the callback already in place.
    autoFacebookLogin = getIntent().getBooleanExtra("autofb", false);
    if (autoFacebookLogin)
    {
      LoginManager.getInstance().logInWithReadPermissions(this,
          Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
    }

  }

  /**
   * status is unboxed, so a null Boolean throws; on success profile must be non-null. Example: a
   * profile with ID 42 sets userId to 42, stores the profile, saves 42 and returns RESULT_OK with
   * loginResult true.
   */
  public final void onUserInfoLoaded(Boolean status, UserProfileDTO profile) {
    if (status) {
      UserAccountHelper.getInstance(getApplicationContext()).userId = profile.getID();
      UserAccountHelper.getInstance(getApplicationContext()).profile = profile;
      UserAccountHelper.getInstance(getApplicationContext())
          .saveUserId(profile.getID());

      // The caller gets RESULT_OK and loginResult before finish closes this screen.
      Intent dataIntent = new Intent();
      dataIntent.putExtra("loginResult", status);
      setResult(Activity.RESULT_OK, dataIntent);

      DialogHelper.dismissProgressDialog();

      finish();
    } else {
      // On failure nothing is stored and the activity stays open for another try.
      DialogHelper.showMessageDialog(this, getResources()
          .getString(R.string.str_warning), getResources().getString(
          R.string.str_error_when_loading_user_info));
      DialogHelper.dismissProgressDialog();
    }
  }

  /**
   * Any exception from showing the progress dialog is swallowed, so the profile fetch still
   * starts.
   */
  public final void loadUserInfo(DoResultDTO result) {
    try {
      DialogHelper.showProgressDialog(this,
          "",
          getResources().getString(R.string.str_loading_user_info_Please_wait));
    } catch (Exception e) {
    }
    // The same id is passed as both of the first two loadProfile arguments.
    int resultId = result.getId();

    // The fetcher is made once; a LoginProfileListener and then a LoginFailureListener are set
    // before each fetch.
    if (signUpRequest == null) {
      signUpRequest = new UserProfileFetcher(this);
    }
    signUpRequest.setListener(new LoginProfileListener(this));
    signUpRequest.setListener(new LoginFailureListener(this));

    signUpRequest.loadProfile(resultId,
        resultId,
        AppManager.getOrCreate(getApplicationContext())
            .getSecureKey());
  }

  /**
   * The progress dialog is dismissed first, then the server's message appears under the warning
   * title.
   */
  public final void showErrorMessage(DoResultDTO result) {
    DialogHelper.dismissProgressDialog();
    DialogHelper.showMessageDialog(this, getResources()
        .getString(R.string.str_warning), result.getMessage());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result reaches the Facebook CallbackManager first, which is how the Facebook login
    // outcome gets to FbLoginCallback.
    callbackManager.onActivityResult(requestCode, resultCode, data);
    // Only request code 7 with RESULT_OK is handled here; any other code or result is left to the
    // CallbackManager alone.
    if (requestCode == 7 && resultCode == RESULT_OK) {
      data.getSerializableExtra("EXTRA_RESULT_SIGNUP");
      // A non-null EXTRA_SIGNUP_USER_INFO profile takes the success path of onUserInfoLoaded; null
      // shows the loading error and keeps the screen open.
      UserProfileDTO signUpProfile = (UserProfileDTO) data.getSerializableExtra("EXTRA_SIGNUP_USER_INFO");
      if (signUpProfile != null) {
        onUserInfoLoaded(true, signUpProfile);
      } else {
        onUserInfoLoaded(false, signUpProfile);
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
