/*
 * Screen for writing a new tip about a place, or editing an existing one, with an optional Wi-Fi
 * name and password and a Facebook share. onCreate reads EXTRA_TIP_ID. With an id it fetches the
 * tip through TipDetailBus and hides the Wi-Fi fields; without one it fills the place header at
 * once. Tapping post checks the text length, then either updates the tip (extra "Type" is 2) or
 * submits a new one through TipSubmitter behind a horizontal progress dialog. Results come back
 * through listener objects built with this activity, which read and set its package-visible fields
 * and helpers.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import ixlanex.gmc.bus.tip.TipDetailBus;
import ixlanex.gmc.bus.request2.ShareInfoSubmitter;
import ixlanex.gmc.bus.request2.TipSubmitter;
import ixlanex.gmc.bus.request2.TipUpdateBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.dto.UserShareInfoDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.NetworkUtils;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * The fields tip, progressDialog, shareDone, progress, canPost and canShare are package-visible
 * rather than private. This lets the listener classes in this package, each constructed with this
 * activity, reach them directly.
 */
@SuppressLint("NewApi")
public class TipCreate_EditTipActivity extends TrackedActivity implements
		View.OnClickListener {

	/* place info */
	private ImageView placeLogoView;
	private TextView placeNameView, placeAddressView;
	private RatingBar ratingBar;
	Intent intent;

	private TextView cancelButton, postTipButton;
	private EditText contentEditText;
	private TextView titleTipView;
	private TextView maxCharView;

	/** WIFI info */
	private LinearLayout wifiLayout;
	EditText wifiNameEditText, wifiPassEditText;
	/**
	 * A new dialog replaces this on each showProgress call. hideProgress and the listeners that
	 * set progress read it, so showProgress must have run first.
	 */
	ProgressDialog progressDialog;

	CheckBox facebookCheckBox;
	/**
	 * Holds -1 when the intent has no EXTRA_TIP_ID, which selects create mode.
	 */
	private int tipId;
	
	/**
	 * Either the tip being edited, or the local copy that postTip fills with text and place info.
	 * setupViews falls back on it for the place, and shareToFacebook reads its place photo.
	 */
	TipDTO tip;
	private TipSubmitter tipPostTask;
	private TipDTO tipRequest;
	private PlaceDTO place;
	private TipUpdateBus tipUpdateTask;
	private CallbackManager callbackManager;
	private ShareDialog shareDialog;
	/**
	 * Only markShareDone sets this; nothing in this class reads it.
	 */
	boolean shareDone = false;
	/**
	 * showProgress resets this to 0. canPost and canShare below start true and are never changed
	 * in this class.
	 */
	int progress = 0;
	boolean canPost = true;
	boolean canShare = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.write_tip_activity);

		placeLogoView = (ImageView) findViewById(R.id.iv_place_logo);
		placeNameView = (TextView) findViewById(R.id.tv_place_name);
		placeAddressView = (TextView) findViewById(R.id.tv_place_address);
		ratingBar = (RatingBar) findViewById(R.id.rb_rating);

		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		cancelButton.setOnClickListener(this);

		postTipButton = (TextView) findViewById(R.id.tv_post_tip);
		titleTipView = (TextView) findViewById(R.id.tv_title_tip);
		maxCharView = (TextView) findViewById(R.id.tv_max_char);
		contentEditText = (EditText) findViewById(R.id.et_content_tip);
		wifiLayout = (LinearLayout) findViewById(R.id.ll_tip_wifi);
		wifiNameEditText = (EditText) findViewById(R.id.et_wifi_name);
		wifiPassEditText = (EditText) findViewById(R.id.et_wifi_pass);
		facebookCheckBox = (CheckBox) findViewById(R.id.cb_facebook);

		// The default of -1 means create mode. Any other id loads the tip from the server.
		// setupViews is not called on that path, because its fallbacks for the place and the text
		// read the tip field, which is still null here.
		tipId = getIntent().getIntExtra("EXTRA_TIP_ID", -1);
		if (tipId != -1) {
			loadTip(tipId);
			wifiLayout.setVisibility(View.GONE);
		} else {
			setupViews();
			wifiLayout.setVisibility(View.VISIBLE);
		}
		intent = new Intent();
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);
		// FacebookShareCallback receives the outcome of dialogs shown through shareDialog, routed
		// through callbackManager.
		shareDialog.registerCallback(callbackManager, new FacebookShareCallback(this));
	}
	
	/*
	 * ============================================== FUNCTION ZONE
	 * ====================================================
	 * ====================================================
	 * ====================================================
	 */
	final void setupViews() {
		// Title of Content tip
		SpannableString str = new SpannableString(getResources().getString(
				R.string.str_content_tip)
				+ " (*)");
		// The text is the label plus " (*)". For a label of length L, index L is the space, L+1 is
		// "(", L+2 is "*" and L+3 is ")". The span L+2..L+3 therefore colours only the asterisk.
		// For example, "Content" (7) becomes "Content (*)", and the span 9..10 covers the "*".
		str.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.c_button_orange)),
				getResources().getString(R.string.str_content_tip).length() + 2,
				getResources().getString(R.string.str_content_tip).length() + 3,
				0);

		titleTipView.setText(str);

		// Title of Max_char_of_content
		String str_max_char = "*" + " "
				+ getResources().getString(R.string.str_max) + " 1024 "
				+ getResources().getString(R.string.str_characters);
		SpannableString spanString = new SpannableString(str_max_char);
		// The span 0..1 colours the leading "*". The 1024 shown here matches the upper limit
		// checked in onClick.
		spanString.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.c_button_orange)), 0, 1, 0);
		maxCharView.setText(spanString);

		// Setup click listener
		cancelButton.setOnClickListener(this);
		postTipButton.setOnClickListener(this);
		
		// The EXTRA_PLACE_INFO extra takes priority. The tip's basic info builds a PlaceDTO only
		// when no place was passed and tip is already set.
		place = (PlaceDTO) getIntent().getSerializableExtra("EXTRA_PLACE_INFO");
		if (place == null && tip != null) {
			place = new PlaceDTO();
			place.getFromBasicInfo(tip.getPlaceBasicInfo());
		}

		// fill data for place
		ImageLoader.getInstance().displayImage(place.getPlacePhoto(),
				placeLogoView);
		placeNameView.setText(place.getName());
		placeAddressView.setText(place.getFullAddress());
		ratingBar.setRating((float) place.getAvgRating());
		
		// The SSID is pre-filled only while on Wi-Fi. Android reports UTF-8 SSIDs wrapped in
		// double quotes, so the replace turns "\"HomeNet\"" into HomeNet.
		if (NetworkUtils.isWifi(getApplicationContext())) {
			WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			WifiInfo currentWifi = wifiManager.getConnectionInfo();
			wifiNameEditText.setText(currentWifi.getSSID().replace("\"", ""));
		}
		
		// Type 2 is the edit flow. The tip from EXTRA_TIP_INFO is used only if no tip was loaded
		// or built already, and its text pre-fills the editor.
		if (getIntent().getExtras().getInt("Type") == 2) {
			if (tip == null) {
				tip = (TipDTO) getIntent().getSerializableExtra("EXTRA_TIP_INFO");
			}
			contentEditText.setText(tip.getText());
		}
	}
	
	final void showToast(String mess){
		Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Builds the request from the place id, object type 1, the current user id and the typed text.
	 * It also creates or updates the local tip so that it carries the same text and the place's
	 * basic info, which shareToFacebook later reads. TipPostCallback receives the server result.
	 * onClick and its listeners show the progress dialog before calling this.
	 */
	final void postTip() {
		tipRequest = new TipDTO();
		tipRequest.setObjectID(place.getID());
		tipRequest.setObjectTypeID(1);
		tipRequest.setUserID(UserAccountHelper.getInstance(
				getApplicationContext()).userId);
		tipRequest.setText(contentEditText.getText().toString());
		if (tip == null) tip = new TipDTO();
		tip.setText(tipRequest.getText());
		tip.setPlaceBasicInfo(place.getBasicInfo());
		tipPostTask = new TipSubmitter(this);
		tipPostTask.setListener(new TipPostCallback(this));
		tipPostTask.submitTip(tipRequest, AppManager.getInstance()
				.getSecureKey());
	}
	
	/**
	 * Creates a fresh, determinate dialog running 0..100 that a touch outside does not dismiss. It
	 * also sets the progress counter back to 0 so later updates start from zero.
	 */
	final void showProgress(String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(null);
		progressDialog.setMessage(message);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.show();
		progress = 0;
	}

	/**
	 * Shows a single-button warning. TipActivityFinishCallback runs when the user acknowledges it.
	 */
	final void showShareErrorDialog() {
		DialogHelper.showOkDialog(this, getResources().getString(R.string.str_warning),
				getResources().getString(R.string.str_something_goes_wrong) + ". "
						+ getResources().getString(R.string.str_can_not_share_this_via_facebook) + "!",
				new TipActivityFinishCallback(this));
	}

	final void scheduleDelayedTask() {
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread. TipCreateSaveRunnable runs 2000 ms later.
		new Handler().postDelayed(new TipCreateSaveRunnable(this), 2000L);
	}

	/**
	 * Hides the progress dialog; TipCreateSaveRunnable then dismisses it.
	 */
	static void hideProgress(TipCreate_EditTipActivity activity) {
		// hide() keeps the dialog object, so it can still be dismissed later. progressDialog must
		// already exist.
		activity.progressDialog.hide();
	}

	final void markShareDone() {
		shareDone = true;
	}

	protected final void showShareConfirmDialog() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    // The negative slot carries the "agree" label and starts TipCreateShareLinkListener. The
	    // positive slot carries "cancel" and runs ExitDialogListener. Because touches outside are
	    // ignored, the user must pick one of the two.
	    builder.setTitle(getResources().getString(R.string.str_warning))
	               .setMessage(getResources().getString(R.string.str_do_you_want_to_share_this_tip_via_facebook))
	    .setNegativeButton(getResources().getString(R.string.str_agree), new TipCreateShareLinkListener(this))
	    .setPositiveButton(getResources().getString(R.string.str_cancel), new ExitDialogListener(this));
	    AlertDialog dialog = builder.create();
	    dialog.setCanceledOnTouchOutside(false);
	    dialog.show();
	}
	public final void shareToFacebook(String shareContent) {
		// Shares only when the Facebook share dialog can show link content; otherwise a long toast
		// asks for the app. The image comes from tip's place basic info, so tip must have it set.
		// Removing "&version=2" turns a link like "...?id=5&version=2" into "...?id=5".
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
				.setContentTitle("DDAU")
				.setContentDescription("")
				.setImageUrl(Uri.parse(tip.getPlaceBasicInfo().getPlacePhoto())) 
				.setContentUrl(Uri.parse(shareContent.replace("&version=2", "")))
				.build();

			shareDialog.show(linkContent);
		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Sends the trimmed Wi-Fi name as the name and the untrimmed password as the value, with
	 * object type 1 and share type 1, for this place and user. TipCompleteCallback gets the shared
	 * response together with the earlier tip result passed in as result.
	 */
	protected final void submitShareInfo(DoResultDTO result) {
		UserShareInfoDTO info = new UserShareInfoDTO();
		info.setName(wifiNameEditText.getText().toString().trim());
		info.setValue(wifiPassEditText.getText().toString());
		info.setObjectID(place.getID());
		info.setObjectTypeID(1);
		info.setShareTypeID(1);
		info.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
		ShareInfoSubmitter task = new ShareInfoSubmitter(this);
		task.setListener(new TipCompleteCallback(this, result));
		task.submitShareInfo(info, AppManager.getInstance().getSecureKey());
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onBackPressed() {
	    super.onBackPressed();	
	}

	/*
	 * =============================================== VIEW EVENT
	 * ======================================================
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_cancel:
			KeyboardUtils.hideKeyboard(TipCreate_EditTipActivity.this);
			onBackPressed();
			break;

		case R.id.tv_post_tip:
			KeyboardUtils.hideKeyboard(TipCreate_EditTipActivity.this);
			boolean flag = false;
			// Validation order: empty text gets one message, and text outside 16..1024 UTF-16
			// chars gets the length message. For example, 15 chars is rejected, 16 passes and 1025
			// is rejected. Only text that passes both checks sets flag.
			if (contentEditText.getText().toString()
					.equals("")) {
				showToast(getResources().getString(R.string.str_you_can_not_leave_the_content_tip_empty));
			} else if (contentEditText.getText().toString().length() > 1024 || contentEditText.getText().toString().length() < 16) {
				showToast("Nội dung tip từ 16 đến 1024 kí tự.");
			} 
			else {
				flag = true;
			}
			
			if (flag == true) {
				// Edit path: the existing tip gets the new text and is sent through TipUpdateBus.
				// The Wi-Fi fields are ignored here.
				if (getIntent().getExtras().getInt("Type") == 2) {
					showProgress(getResources().getString(R.string.str_processing));
					tip.setText(contentEditText.getText().toString());
					tipUpdateTask = new TipUpdateBus(this);
					tipUpdateTask.setListener(new TipSubmitCallback(this));
					tipUpdateTask.updateTip(tip, AppManager.getInstance().getSecureKey());
				} else {
					
					// Create path, three cases. A password with no name shows a toast and sends
					// nothing. A name with no password asks through a dialog. Both filled or both
					// empty posts at once. Only the name is trimmed, so a password of spaces
					// counts as filled.
					if (wifiNameEditText.getText().toString().trim().equals("")
							&& !wifiPassEditText.getText().toString().equals("")) {
						showToast(getResources()
								.getString(
										R.string.str_if_you_intent_to_share_wifi_please_fill_in_wifi_name));
					} else if (!wifiNameEditText.getText().toString().trim()
							.equals("")
							&& wifiPassEditText.getText().toString().equals("")) {
						String title = getResources().getString(
								R.string.str_warning);
						String message = getResources()
								.getString(
										R.string.str_if_you_intent_to_share_wifi_please_fill_in_wifi_pass);
						String positiveButtonText = getResources().getString(
								R.string.str_enter_pass);
						String negativeButtonText = getResources().getString(
								R.string.str_skip);

						AlertDialog.Builder builder = new AlertDialog.Builder(
								this);
						// The negative slot holds the "enter pass" label and
						// TipCreateDismissListener. The positive slot holds "skip" and
						// TipCreateProcessingListener.
						builder.setTitle(title)
								.setMessage(message)
								.setCancelable(true)
								.setNegativeButton(
										positiveButtonText,
										new TipCreateDismissListener(this))
								.setPositiveButton(
										negativeButtonText,
										new TipCreateProcessingListener(this));

						AlertDialog alert = builder.create();
						alert.show();
					} else {
						// The dialog is shown before postTip so that progress updates from its
						// callback have a dialog to act on.
						showProgress(getResources().getString(R.string.str_processing));
						postTip();
					}
				}
			}

			break;

		default:
			break;
		}
	}

	/*
	 * ============================================== SYSTEM ZONE
	 * ====================================================
	 * ====================================================
	 * ====================================================
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Results returned to this activity are not handled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	private TipDetailBus mTipBus;
	private void loadTip(int tipId) {
		// The bus is created once and reused, but its listener is replaced on every call. tipId
		// comes from EXTRA_TIP_ID.
		if (mTipBus == null)
			mTipBus = new TipDetailBus(this);
		mTipBus.setListener(new TipLoadCallback(this));
		mTipBus.fetchTipDetail(tipId, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}
}
