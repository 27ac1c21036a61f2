/*
 * Edits the signed-in user's cached profile (name, gender, birthday, city, description, contact)
 * and can also change the password through a fragment. onCreate fills the form from the
 * UserAccountHelper profile, parses the birthday text into mDay/mMonth/mYear for the date picker,
 * and resolves mNationalityId by matching the city text against the province names from
 * ProvinceDao. On save, onClick checks the description and contact lengths and compares each field
 * with the profile. It then sends a UserUpdateBus request for changed fields and a UserPasswordBus
 * request for a matching password pair; each can be sent alone or both together. Results arrive in
 * listener objects built with this activity, and updateLocalProfile writes saved values back into
 * the cache.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.bus.request2.UserPasswordBus;
import ixlanex.gmc.bus.request2.UserUpdateBus;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.UserUpdateDTO;
import ixlanex.gmc.popup.ProvinceListDialog;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class UserDetailEditActivity extends TrackedActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	 /**
	  * Inclusive character bounds checked on save; with a minimum of 0 an empty description or
	  * contact passes, and 101 characters fails.
	  */
	 public static int descriptionMinLength = 0, descriptionMaxLength = 100;
	 public static int contactMinLength = 0, contactMaxLength = 100;

	private TextView mTv_Cancel;
	private TextView mTv_Save;
	private TextView mTv_Username;
	private EditText mEt_Username;
	private RadioGroup mRg_Gender;
	private RadioButton mRbt_Male;
	private RadioButton mRbt_Female;
	/**
	 * Tracks the checked gender radio button and is sent as the gender; onCreate overwrites it
	 * from the profile, and onCheckedChanged keeps it in step.
	 */
	private boolean mMale = true;
	EditText mEt_Brithday;
	EditText mEt_Nationality;
	private EditText mEt_Description;
	private EditText mEt_Contact;
	private Button mBt_ChangePassword;

	/**
	 * Day, 1-based month and year parsed from the birthday text; they seed the date picker, which
	 * is built from them in onCreateDialog.
	 */
	int mYear;
	int mMonth;
	int mDay;
	private static final int DATE_PICKER_ID = 999;

	/**
	 * Stays -1 when no province name equals the city text shown in the nationality field.
	 */
	int mNationalityId = -1;
	CharSequence[] mNationalitys;
	ProgressDialog progressDialog;
	AlertDialog dialog;

	private ProvinceListDialog mListProvine;
	private List<DDAUProvinceDTO> provines;

	private ChangePasswordFragment mFragPassword;

	// true until a password change is ready to be sent
	boolean passwordUnchanged = true;

	// true until the profile information differs from the stored profile
	boolean infomationUnchanged = true;

	/**
	 * Set once the change-password button has opened the fragment; save only reads the fragment's
	 * inputs when this is true.
	 */
	private boolean changePassword = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail_edit_activity);

		mTv_Cancel = (TextView) findViewById(R.id.tv_cancel);
		mTv_Save = (TextView) findViewById(R.id.tv_save_profile);
		mTv_Username = (TextView) findViewById(R.id.tv_username);
		mEt_Username = (EditText) findViewById(R.id.et_username);
		mRg_Gender = (RadioGroup) findViewById(R.id.rg_gender);
		mRbt_Male = (RadioButton) findViewById(R.id.rbt_male);
		mRbt_Female = (RadioButton) findViewById(R.id.rbt_female);
		mEt_Brithday = (EditText) findViewById(R.id.et_birthday);
		mEt_Nationality = (EditText) findViewById(R.id.et_nationality);
		mEt_Description = (EditText) findViewById(R.id.et_description);
		mEt_Contact = (EditText) findViewById(R.id.et_contact);
		mBt_ChangePassword = (Button) findViewById(R.id.bt_change_password);

		mTv_Username.setText(UserAccountHelper.getInstance(
				getApplicationContext()).profile.getName());
		mEt_Username.setText(UserAccountHelper.getInstance(
				getApplicationContext()).profile.getName());
		mEt_Description.setText(UserAccountHelper.getInstance(
				getApplicationContext()).profile.getDescription());
		mEt_Contact.setText(UserAccountHelper.getInstance(
				getApplicationContext()).profile.getContact());
		mRg_Gender
				.check(UserAccountHelper.getInstance(getApplicationContext()).profile
						.getGender() ? R.id.rbt_male : R.id.rbt_female);
		// With no stored birthday the field shows 01/01/1990; a JSON date is parsed and
		// reformatted; any other stored text is shown unchanged.
		mEt_Brithday
				.setText(UserAccountHelper.getInstance(getApplicationContext()).profile
						.getBirthday() == null ? "01/01/1990"
						: FormatUtils
								.isJsonDate(UserAccountHelper.getInstance(
										getApplicationContext()).profile
										.getBirthday()) ? FormatUtils
										.formatDate(FormatUtils
												.parseJsonDate(UserAccountHelper
														.getInstance(
																getApplicationContext()).profile
														.getBirthday()))
										: UserAccountHelper.getInstance(
												getApplicationContext()).profile
												.getBirthday());
		mMale = UserAccountHelper.getInstance(getApplicationContext()).profile
				.getGender();
		mEt_Nationality
				.setText(UserAccountHelper.getInstance(getApplicationContext()).profile
						.getCity());

		// Expects day/month/year separated by slashes, as in the default: 01/01/1990 gives mDay 1,
		// mMonth 1, mYear 1990. Text in another shape makes parseInt or the array index throw
		// here.
		String[] info = mEt_Brithday.getText().toString().split("/");
		mDay = Integer.parseInt(info[0]);
		mMonth = Integer.parseInt(info[1]);
		mYear = Integer.parseInt(info[2]);

		// Builds the name list from every province; if several names equal the city, the last
		// match's ID is kept.
		provines = ProvinceDao.getAll();
		mNationalitys = new CharSequence[provines.size()];
		for (int i = 0; i < provines.size(); i++) {
			mNationalitys[i] = provines.get(i).getName();
			if (provines.get(i).getName()
					.equals(mEt_Nationality.getText().toString()))
				mNationalityId = provines.get(i).getID();
		}

		// The password fragment is created on a fresh start; when state is restored, the restored
		// fragment is reused if present, otherwise a new one is created.
		if (savedInstanceState == null) {
			mFragPassword = new ChangePasswordFragment();
		} else if (getSupportFragmentManager().findFragmentById(R.id.container_user_edit) instanceof ChangePasswordFragment) {
			mFragPassword = (ChangePasswordFragment) getSupportFragmentManager().findFragmentById(R.id.container_user_edit);
		} else {
			mFragPassword = new ChangePasswordFragment();
		}

		// Register listener
		mTv_Cancel.setOnClickListener(this);
		mTv_Save.setOnClickListener(this);
		mRg_Gender.setOnCheckedChangeListener(this);
		mEt_Brithday.setOnClickListener(this);
		mEt_Nationality.setOnClickListener(this);
		mBt_ChangePassword.setOnClickListener(this);
	}

	final void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	// Copies the saved values into the cached user profile
	static void updateLocalProfile(UserDetailEditActivity activity, UserUpdateDTO userUpdate) {
		// Birthday is taken from the form text rather than the DTO, because the DTO holds the
		// parsed value divided by 1000, not the displayed date.
		UserAccountHelper.getInstance(activity.getApplicationContext()).profile.setName(userUpdate.getName());
		UserAccountHelper.getInstance(activity.getApplicationContext()).profile.setCity(userUpdate.getCity());
		UserAccountHelper.getInstance(activity.getApplicationContext()).profile.setBirthday(activity.mEt_Brithday.getText().toString());
		UserAccountHelper.getInstance(activity.getApplicationContext()).profile.setGender(userUpdate.isGender());
		UserAccountHelper.getInstance(activity.getApplicationContext()).profile.setDescription(userUpdate.getDescription());
		UserAccountHelper.getInstance(activity.getApplicationContext()).profile.setContact(userUpdate.getContact());
	}

	/**
	 * Non-cancelable, so the dialog closes only through OK, which runs
	 * UserEditCancelDialogListener.
	 */
	public final void showMessageDialog(final Activity activity,
			String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new UserEditCancelDialogListener(this));
		dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// With the password fragment on the back stack, the whole activity finishes instead of
		// only the fragment being popped.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			finish();
		}
		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rbt_male:
			mMale = true;
			break;
		case R.id.rbt_female:
			mMale = false;
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			onBackPressed();
			break;
		case R.id.tv_save_profile:
			// Stays false unless validation passes and at least one of the two updates is ready; a
			// failed check only shows a message or toast.
			boolean v_isSave = false;

			//Check min/max lenght của thông tin.
			if(mEt_Description.getText().toString().length() >= descriptionMinLength && mEt_Description.getText().toString().length()<= descriptionMaxLength ){
				if(mEt_Contact.getText().toString().length()>= contactMinLength && mEt_Contact.getText().toString().length()<= contactMaxLength)
				{

					//Kiểm tra xem có thông tin nào bị thay đổi hay không.
					if(!mEt_Username.getText().toString().equals(UserAccountHelper.getInstance(getApplicationContext()).profile.getName()) ||
							!mEt_Brithday.getText().toString().equals(UserAccountHelper.getInstance(getApplicationContext()).profile.getBirthday()) ||
							!mEt_Nationality.getText().toString().equals(UserAccountHelper.getInstance(getApplicationContext()).profile.getCity()) ||
							!mEt_Description.getText().toString().equals(UserAccountHelper.getInstance(getApplicationContext()).profile.getDescription()) ||
							!mEt_Contact.getText().toString().equals(UserAccountHelper.getInstance(getApplicationContext()).profile.getContact()) ||
							mMale != UserAccountHelper.getInstance(getApplicationContext()).profile.getGender())
					{
						infomationUnchanged = false;
						

						// A password change is sent only when the fragment reports input and both
						// new-password entries match; a mismatch still leaves the profile changes
						// unsent.
						if(changePassword && mFragPassword.hasPasswordInput()){

							if(mFragPassword.passwordsMatch()){
								passwordUnchanged = false;
								v_isSave = true;
							}else{
								showToast(getResources().getString(R.string.str_new_password_and_confirm_new_password_does_not_match));
							}
						}
						else
						{
							v_isSave = true;
						}
					}
					else
					{
						// No profile change: saving proceeds only for a ready password change,
						// otherwise the tap does nothing.
						if(changePassword && mFragPassword.hasPasswordInput()){

							if(mFragPassword.passwordsMatch()){
								passwordUnchanged = false;
								v_isSave = true;
							}else{
								showToast(getResources().getString(R.string.str_new_password_and_confirm_new_password_does_not_match));
							}
						}
					}
				}
				else
				{
					DialogHelper.showMessageDialog(this, "", "Liên hệ người dùng phải từ " + contactMinLength
							+ " đến " + contactMaxLength
							+ " kí tự.");
				}
			}
			else
			{
				DialogHelper.showMessageDialog(this, "", "Chữ kí người dùng phải từ " + descriptionMinLength
						+ " đến " + descriptionMaxLength
						+ " kí tự.");
			}
			
			if (v_isSave) {
					// progress Dialog
				progressDialog = ProgressDialog.show(this, null,
						getResources().getString(R.string.str_processing),
						true);
	
				// Each request runs independently, so both can be sent in one save, each with its
				// own listener.
				if (!infomationUnchanged) {
					UserUpdateDTO userUpdate = new UserUpdateDTO();
					userUpdate
							.setID(UserAccountHelper
									.getInstance(getApplicationContext()).userId);
					userUpdate
							.setName(mEt_Username.getText().toString().equals("") ? mTv_Username
									.getText().toString() : mEt_Username
									.getText().toString());
					// The parsed birthday is divided by 1000 with integer division before it goes
					// into the DTO.
					userUpdate.setBirthday(FormatUtils.parseDate(mEt_Brithday
							.getText().toString()) / 1000L);
					userUpdate.setCity(mEt_Nationality.getText().toString());
					userUpdate.setGender(mMale);
					userUpdate.setDescription(mEt_Description.getText()
							.toString());
					userUpdate.setContact(mEt_Contact.getText().toString());
		
					UserUpdateBus busUpdateUser = new UserUpdateBus(this);
					busUpdateUser
							.setListener(new UserUpdateSuccessListener(this,
									userUpdate));
					busUpdateUser.updateUser(userUpdate, AppManager
							.getInstance().getSecureKey());
				}
	
				if (!passwordUnchanged) {
					UserPasswordBus busUpdatePassword = new UserPasswordBus(this);
					busUpdatePassword
							.setListener(new UserUpdateResultListener(this));
					// Sends the user id with the current and new password read from the fragment
					// and the app's secure key.
					busUpdatePassword.updatePassword(
							UserAccountHelper.getInstance(getApplicationContext()).userId,
							mFragPassword.getCurrentPassword(),
							mFragPassword.getNewPassword(), AppManager
									.getInstance().getSecureKey());
				}
			}

			break;
		case R.id.et_birthday:
			// For a managed dialog, onCreateDialog runs on the first show for this id; later shows
			// reuse that dialog.
			showDialog(DATE_PICKER_ID);
			break;
		case R.id.et_nationality:
			// The selection listener is attached after show(); a selection arrives through
			// UserProvinceLoadedListener.
			mListProvine = ProvinceListDialog.getInstance(this);
			mListProvine.show();
			mListProvine
					.setProvinceSelectListener(new UserProvinceLoadedListener(
							this));
			break;
		case R.id.bt_change_password:

			changePassword = true;

			// Replaces the form container with the password fragment and adds the transaction to
			// the back stack.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container_user_edit, mFragPassword)
					.addToBackStack(null).commit();
			break;
		}
	}

	/**
	 * Created with the activity and handed to the date picker built in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener myDateListener = new UserBirthDateListener(
			this);

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_PICKER_ID:
			// DatePickerDialog takes a zero-based month, so mMonth 8 becomes 7 here. Any other id
			// returns null, which shows no dialog.
			return new DatePickerDialog(this, myDateListener, mYear, mMonth - 1, mDay);
		}
		return null;
	}
}
