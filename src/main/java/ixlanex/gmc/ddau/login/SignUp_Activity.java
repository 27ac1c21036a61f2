/*
 * Collects account details on a sign-up form, checks them in a fixed order, and sends a new
 * UserProfileDTO through DdaRegisterBus. The activity is its own click and radio-group listener.
 * The back view calls onBackPressed, the bt_loginfb button runs the checks, and the gender group
 * sets isMale. Only the first failing check shows a warning. When every check passes, a progress
 * dialog is shown and SignUpResultListener receives the server reply.
 */
package ixlanex.gmc.ddau.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixlanex.gmc.bus.request2.DdaRegisterBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;

public class SignUp_Activity extends TrackedActivity implements View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

  private View backButton;
  private Button submitButton;

  private EditText nameInput;
  private EditText emailInput;
  private EditText passwordInput;
  private EditText confirmPasswordInput;
  private EditText nicknameInput;
  private RadioGroup genderGroup;

  Intent signUpIntent;

  private String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\-[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

  /**
   * Stays true (male) when the user never changes the gender group.
   */
  private boolean isMale = true;

  public UserProfileDTO userProfile;

  /**
   * find() on this reports any whitespace character anywhere in the password.
   */
  private Pattern whitespacePattern = Pattern.compile("\\s");

  private void showWarning(String warningMessage) {
    DialogHelper.showMessageDialog(this, getResources()
        .getString(R.string.str_warning), warningMessage);
  }

  /**
   * Shows a DoResultDTO's message under the warning title; it does not dismiss the progress
   * dialog.
   */
  static void showResultMessage(SignUp_Activity activity, DoResultDTO result) {
    DialogHelper.showMessageDialog(activity, activity.getResources()
        .getString(R.string.str_warning), result.getMessage());
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Checked ids other than the two gender buttons leave isMale as it was.
    switch (checkedId) {
      case R.id.rbt_male:
        this.isMale = true;
        break;
      case R.id.rbt_female:
        this.isMale = false;
        break;
    }
  }

  @Override
  public void onClick(View v) {
    Matcher whitespaceMatcher;
    switch (v.getId()) {
      case R.id.v_sign_up_back: {
        onBackPressed();
      }
        break;
      case R.id.bt_loginfb: {
        // The keyboard is hidden before any warning dialog can appear.
        KeyboardUtils.hideKeyboard(this);
        // username
        if (nameInput.getText().toString().equals("")) {
          showWarning(getResources().getString(R.string.str_you_can_not_leave_the_username_empty));
        } else if (nameInput.getText().toString().length() < 6) {
          showWarning("Tên đăng nhập ít nhất 6 ký tự!");
        } else if (nameInput.getText().toString().length() > 32) {
          showWarning("Tên đăng nhập không được dài quá 32 ký tự!");
        }
        // email
        else if (emailInput.getText().toString().equals("")) {
          showWarning(getResources().getString(R.string.str_you_can_not_leave_the_email_empty));
        } else if (!emailInput.getText().toString().trim().matches(emailRegex)) {
          showWarning(getResources().getString(R.string.str_email_is_not_valid));
        }
        // password
        else {
          // The matcher is built before the checks, but only the whitespace test uses it.
          whitespaceMatcher = whitespacePattern.matcher(passwordInput.getText().toString());
          if (passwordInput.getText().toString().equals("")) {
            showWarning(getResources().getString(R.string.str_you_can_not_leave_the_password_empty));
          } else if (passwordInput.getText().toString().length() < 6) {
            showWarning(getResources().getString(R.string.str_the_password_must_be_longer_than_6_characters));
          } else if (passwordInput.getText().toString().length() > 32) {
            showWarning("Độ dài Mật khẩu không được dài quá 32 ký tự!");
          } else if (whitespaceMatcher.find()) {
            showWarning(getResources().getString(R.string.str_the_password_must_not_have_whitespace));
          } else if (!confirmPasswordInput.getText().toString().equals(passwordInput.getText()
              .toString())) {
            showWarning(getResources().getString(R.string.str_password_and_confirm_password_does_not_match));
          }
          // name
          else if (nicknameInput.getText().toString().trim().equals("")) {
            showWarning(getResources().getString(R.string.str_you_can_not_leave_the_name_or_nickname_empty));
          } else if (nicknameInput.getText().toString().trim().length() > 50) {
            showWarning("Tên hoặc biệt danh không được dài quá 50 ký tự!");
          } else { // ok
            // The user name and password are stored as typed, while email and nickname are
            // trimmed. The cover, avatar and card-phone ids start as null.
            userProfile = new UserProfileDTO();
            userProfile.setEmail(emailInput.getText().toString().trim());
            userProfile.setUserName(nameInput.getText().toString());
            userProfile.setEmail(emailInput.getText().toString().trim());
            userProfile.setPassword(passwordInput.getText().toString());
            userProfile.setName(nicknameInput.getText().toString().trim());
            userProfile.setGender(isMale);
            userProfile.setCoverPhotoID(null);
            userProfile.setAvatarPhotoID(null);
            userProfile.setCardPhoneID(null);

            DialogHelper.showProgressDialog(this,
                "",
                getResources().getString(R.string.str_processing));
            // A new DdaRegisterBus is made for every valid submit and is sent the secure key from
            // AppManager.getInstance().
            DdaRegisterBus registerFetcher = new DdaRegisterBus(this);
            registerFetcher.setListener(new SignUpResultListener(this));
            registerFetcher.registerDda(userProfile,
            		AppManager.getInstance().getSecureKey());
          }
        }

      }
        break;

    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.signup_activity);
    backButton = findViewById(R.id.v_sign_up_back);
    submitButton = (Button) findViewById(R.id.bt_loginfb);

    nameInput = (EditText) findViewById(R.id.et_name);
    emailInput = (EditText) findViewById(R.id.et_email);
    passwordInput = (EditText) findViewById(R.id.et_password);
    confirmPasswordInput = (EditText) findViewById(R.id.et_confirm_password);
    nicknameInput = (EditText) findViewById(R.id.et_nickname);
    genderGroup = (RadioGroup) findViewById(R.id.rg_gender);

    backButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    genderGroup.setOnCheckedChangeListener(this);

    signUpIntent = new Intent();

  }

}
