/*
 * Form for sharing a wifi name and password for a place. It shows the place passed in
 * EXTRA_PLACE_INFO and pre-fills the name with the connected network's SSID. On post it validates
 * the input, shows a progress dialog and submits a UserShareInfoDTO through ShareInfoSubmitter.
 * WifiAddCompleteListener then closes the dialog and returns RESULT_OK, which makes the list
 * screen refresh.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.bus.request2.ShareInfoSubmitter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserShareInfoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.NetworkUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class PlaceDetailWifiAddActivity extends TrackedActivity implements View.OnClickListener {
	private TextView 	postButton;
	private TextView 	cancelButton;
	
	private ImageView placeLogoView;
	private TextView placeNameView;
	private TextView placeAddressView;
	private RatingBar ratingBar;

	private EditText wifiNameInput;
	private EditText wifiPassInput;
	
	private PlaceBasicDTO place;
	/**
	 * Package-visible so WifiAddCompleteListener can dismiss it when the submission completes.
	 */
	ProgressDialog progressDialog;

	/**
	 * show toast
	 */
	final void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Adds nothing to the default back behaviour; WifiAddCompleteListener calls it after setting
	 * the result, so the screen closes.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				onBackPressed();
				break;
			case R.id.tv_post_wifi:
				boolean ok = true;
				// The checks run in order and only the first failure is shown: a userId of -1
				// means no signed-in user, then an empty name, then an empty password.
				if(UserAccountHelper.getInstance(getApplicationContext()).userId == -1){
					showToast(getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
					ok = false;
				}
				else if(wifiNameInput.getText().toString().equals("")){
					showToast(getResources().getString(R.string.str_you_can_not_leave_the_wifi_name_empty));
					ok = false;
				}
				else if(wifiPassInput.getText().toString().equals("")){
					showToast(getResources().getString(R.string.str_you_can_not_leave_the_wifi_pass_empty));
					ok = false;
				}
				
				// The progress dialog is created here, and only WifiAddCompleteListener dismisses
				// it.
				if(ok){
					progressDialog = ProgressDialog.show(PlaceDetailWifiAddActivity.this, "",
							 getResources().getString(R.string.str_processing), true); 
					UserShareInfoDTO dto = new UserShareInfoDTO();
					dto.setName(wifiNameInput.getText().toString());
					dto.setValue(wifiPassInput.getText().toString());
					// The share is tied to the place's ID, with the object type and share type
					// both fixed at 1.
					dto.setObjectID(place.getID());
					dto.setObjectTypeID(1);
					dto.setShareTypeID(1);
					dto.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
					
					// A new submitter is created for each post, and its listener is set before
					// submitting so the completion callback is in place.
					ShareInfoSubmitter submitter = new ShareInfoSubmitter(this);
					submitter.setListener(new WifiAddCompleteListener(this));
					
					submitter.submitShareInfo(dto, AppManager.getInstance().getSecureKey());
				}
				break;

			default:

				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_detail_wifi_add_activity);
		
		// Initialize
		placeLogoView 			= (ImageView) findViewById(R.id.iv_place_logo);
		placeNameView 			= (TextView) findViewById(R.id.tv_place_name);
		placeAddressView 		= (TextView) findViewById(R.id.tv_place_address);
		ratingBar 				= (RatingBar) findViewById(R.id.rb_rating);
		cancelButton 			= (TextView) findViewById(R.id.tv_cancel);
		postButton 				= (TextView) findViewById(R.id.tv_post_wifi);
		wifiNameInput 			= (EditText) findViewById(R.id.et_wifi_name);
		wifiPassInput 			= (EditText) findViewById(R.id.et_wifi_pass);
		
		// Attach listener
		cancelButton.setOnClickListener(this);
		postButton.setOnClickListener(this);
		
		// Get current place info from intent extras
		place = (PlaceBasicDTO) getIntent().getSerializableExtra("EXTRA_PLACE_INFO");
		
		// The place extra must be present, because these header fields read it straight away.
		ImageLoader.getInstance().displayImage(place.getPlacePhoto(), placeLogoView);
		placeNameView.setText(place.getName());
		placeAddressView.setText(place.getFullAddress());
		ratingBar.setRating((float) place.getAvgRating());
		
		// Check connect wifi or not
		if(NetworkUtils.isWifi(getApplicationContext())) {
			// Runs only on wifi; Android reports the SSID wrapped in double quotes, which are
			// stripped here.
			WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			wifiNameInput.setText(wifiInfo.getSSID().replace("\"", "")); 
		}
	}
}
