/*
 * Holds the secondary part of the review form: four rating bars with text labels, a single
 * who-you-went-with choice, a price band, phone, website, optional Wi-Fi name and password, and a
 * checklist of the place's facilities. The host reads the values through getters; goAlong and
 * selectedPrice keep the choice and band as small integers. onCreateView wires listeners and sets
 * 2.5 defaults. On a fresh start it prefills from Wi-Fi, reviewInfo and placeRating and requests
 * facilities. onActivityCreated then restores values from a saved bundle. setPlace must run before
 * onCreateView.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch2.FacilityRequester;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DDAUFacilityDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.NetworkUtils;

public final class ReviewOtherInfoFragment extends Fragment implements
		RatingBar.OnRatingBarChangeListener, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, Serializable {
	/**
	 * Its ID keys the facility request in onCreateView, so it must be set first.
	 */
	private PlaceBasicDTO place;
	private FacilityRequester facilityService;
	/**
	 * Replaced as a whole by FacilityLoadCallback with the server list, which may be null.
	 */
	List<DDAUFacilityDTO> facilities = new ArrayList<DDAUFacilityDTO>();
	/**
	 * When set, its goAlong, phone and website prefill the form on a fresh start.
	 */
	ReviewInfoDTO reviewInfo;
	/******************************** properties **********************************/
	private int selectedPrice = 1;
	/**
	 * Read only in onCreateView: false hides the Wi-Fi fields, and true prefills the name when the
	 * device is on Wi-Fi.
	 */
	private boolean showWifi = true;
	/**
	 * -1 means no choice; 0 to 4 stand for the couple, family, friend, partner and alone toggles
	 * in that order.
	 */
	private int goAlong;
	/**
	 * Set through setSavedState or from the system's saved instance; onActivityCreated restores
	 * from it.
	 */
	private Bundle savedState = null;
	/******************************** components **********************************/
	private RelativeLayout otherInfoView;
	private LinearLayout moreInfoLayout;
	private EditText wifiNameEdit, wifiPassEdit;
	private RatingBar redRating, serviceRating, priceRating, spaceRating;
	private TextView redRatingText, serviceRatingText, priceRatingText,
			spaceRatingText;
	private ToggleButton coupleToggle, familyToggle, friendToggle,
			partnerToggle, aloneToggle;
	private RadioGroup priceGroup;
	/**
	 * Package-visible so that FacilityLoadCallback can hide the section or add rows.
	 */
	LinearLayout facilityContainer;
	LinearLayout facilityLayout;
	private ImageView leftArrow;
	private LinearLayout wifiLayout;
	private LinearLayout closeLayout;
	private RadioButton price50To100Button, price100To300Button,
			price300To500Button, price500To1000Button, priceOver1000Button;
	private EditText phoneEdit, websiteEdit;
	private PlaceRatingDTO placeRating;

	public void setPlace(PlaceBasicDTO palce) {
		this.place = palce;
	}

	public void setPlaceRating(PlaceRatingDTO rating) {
		this.placeRating = rating;
	}

	public void setReviewInfo(ReviewInfoDTO reviewInfo) {
		this.reviewInfo = reviewInfo;
	}

	public void setShowWifi(boolean canShow) {
		this.showWifi = canShow;
	}

	public int getSelectedPrice() {
		return this.selectedPrice;
	}

	public int getGoAlong() {
		return this.goAlong;
	}

	/**
	 * Returns the live list, not a copy, so callers see later checkbox changes.
	 */
	public List<SelectedFacility> getSelectedFacilities() {
		return this.selectedFacilities;
	}

	public RatingBar getServiceRating() {
		return this.serviceRating;
	}

	public RatingBar getPriceRating() {
		return this.priceRating;
	}

	public RatingBar getSpaceRating() {
		return this.spaceRating;
	}

	public EditText getPhoneEdit() {
		return this.phoneEdit;
	}

	public EditText getWebsiteEdit() {
		return this.websiteEdit;
	}

	public EditText getWifiNameEdit() {
		return this.wifiNameEdit;
	}

	public EditText getWifiPassEdit() {
		return this.wifiPassEdit;
	}

	public void setSavedState(Bundle savedState) {
		this.savedState = savedState;
	}

	// every rating has to be above zero, otherwise a warning is shown
	public Boolean validateRatings() {
		Boolean valid;
		// Exact comparison with 0.0f, so any nonzero rating passes, even 0.5.
		if (redRating.getRating() != 0.0f && priceRating.getRating() != 0.0f
				&& serviceRating.getRating() != 0.0f
				&& spaceRating.getRating() != 0.0f) {
			valid = true;
		} else {
			DialogHelper.showMessageDialog(getActivity(), "Th\u00f4ng b\u00e1o",
					"X\u1ebfp h\u1ea1ng ph\u1ea3i l\u1edbn h\u01a1n 0");
			valid = false;
		}
		return valid;
	}

	/**
	 * Updates the text label beside whichever bar changed, matched by view ID; other IDs are
	 * ignored.
	 */
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {

		switch (ratingBar.getId()) {
		case R.id.rb_red: {
			redRatingText.setText(toRatingLabel(rating));
			break;
		}

		case R.id.rb_service: {
			serviceRatingText.setText(toRatingLabel(rating));
			break;
		}

		case R.id.rb_price: {
			priceRatingText.setText(toRatingLabel(rating));
			break;
		}

		case R.id.rb_space: {
			spaceRatingText.setText(toRatingLabel(rating));
			break;
		}
		}
	}

	/**
	 * Maps a rating to one of five labels by whole-star band: below 1 gives level 1, from 1 to
	 * under 2 gives level 2, and so on, and 4 or more gives level 5. For example, the default 2.5
	 * falls in the band from 2 to under 3 and gets rating_level_3.
	 */
	private String toRatingLabel(float rating) {
		if (rating >= 0 && rating < 1) {
			return getResources().getString(R.string.rating_level_1);
		}

		if (rating >= 1 && rating < 2) {
			return getResources().getString(R.string.rating_level_2);
		}

		if (rating >= 2 && rating < 3) {
			return getResources().getString(R.string.rating_level_3);
		}

		if (rating >= 3 && rating < 4) {
			return getResources().getString(R.string.rating_level_4);
		}

		return getResources().getString(R.string.rating_level_5);

	}

	/**
	 * Runs after onCreateView, so restored values overwrite the 2.5 defaults and any prefill. The
	 * red rating has no saved key and keeps what onCreateView gave it. Missing keys fall back to
	 * 2.5, -1, empty text and price 1.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedState != null) {
			spaceRating
					.setRating(savedState.getFloat("ISRbSpace", 2.5f));
			priceRating
					.setRating(savedState.getFloat("ISRbPrice", 2.5f));
			serviceRating.setRating(savedState.getFloat("ISRbService",
					2.5f));
			goAlong = savedState.getInt("ISDefaultGoAlong", -1);
			phoneEdit.setText(savedState.getString("ISNumberPhone", ""));
			websiteEdit.setText(savedState.getString("ISWebsite", ""));
			selectedPrice = savedState.getInt("ISSelectedPrice", 1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.write_review_other_info_fragment,
				container, false);

		// A system-saved bundle replaces one given through setSavedState.
		if (savedInstanceState != null) {
			savedState = savedInstanceState;
		}

		otherInfoView = (RelativeLayout) view
				.findViewById(R.id.rl_view_other_info);
		moreInfoLayout = (LinearLayout) view.findViewById(R.id.ll_more_info);

		leftArrow = (ImageView) view.findViewById(R.id.iv_left_arrow);
		closeLayout = (LinearLayout) view
				.findViewById(R.id.ll_close_layout);

		phoneEdit = (EditText) view.findViewById(R.id.et_number_phone);
		websiteEdit = (EditText) view.findViewById(R.id.et_website);

		wifiLayout = (LinearLayout) view.findViewById(R.id.ll_review_wifi);
		wifiNameEdit = (EditText) view.findViewById(R.id.et_wifi_name);
		wifiPassEdit = (EditText) view.findViewById(R.id.et_wifi_pass);

		redRating = (RatingBar) view.findViewById(R.id.rb_red);
		serviceRating = (RatingBar) view.findViewById(R.id.rb_service);
		priceRating = (RatingBar) view.findViewById(R.id.rb_price);
		spaceRating = (RatingBar) view.findViewById(R.id.rb_space);

		redRatingText = (TextView) view.findViewById(R.id.tv_red_rating_bar);
		serviceRatingText = (TextView) view
				.findViewById(R.id.tv_green_rating_bar);
		priceRatingText = (TextView) view.findViewById(R.id.tv_blue_rating_bar);
		spaceRatingText = (TextView) view.findViewById(R.id.tv_pink_rating_bar);

		coupleToggle = (ToggleButton) view.findViewById(R.id.tb_couple);
		familyToggle = (ToggleButton) view.findViewById(R.id.tb_family);
		friendToggle = (ToggleButton) view.findViewById(R.id.tb_friend);
		partnerToggle = (ToggleButton) view.findViewById(R.id.tb_partner);
		aloneToggle = (ToggleButton) view.findViewById(R.id.tb_alone);

		priceGroup = (RadioGroup) view.findViewById(R.id.rg_price);
		price50To100Button = (RadioButton) view.findViewById(R.id.rbt_50_100);
		price100To300Button = (RadioButton) view.findViewById(R.id.rbt_100_300);
		price300To500Button = (RadioButton) view.findViewById(R.id.rbt_300_500);
		price500To1000Button = (RadioButton) view
				.findViewById(R.id.rbt_500_1000);
		priceOver1000Button = (RadioButton) view.findViewById(R.id.rbt_gr_1000);

		facilityContainer = (LinearLayout) view
				.findViewById(R.id.ll_facility_container);
		facilityLayout = (LinearLayout) view.findViewById(R.id.ll_facility);

		priceGroup.setOnCheckedChangeListener(this);
		redRating.setOnRatingBarChangeListener(this);
		serviceRating.setOnRatingBarChangeListener(this);
		priceRating.setOnRatingBarChangeListener(this);
		spaceRating.setOnRatingBarChangeListener(this);

		coupleToggle.setOnClickListener(this);
		familyToggle.setOnClickListener(this);
		friendToggle.setOnClickListener(this);
		partnerToggle.setOnClickListener(this);
		aloneToggle.setOnClickListener(this);

		// The defaults are set after the listeners are attached, so each setRating also fills the
		// matching text label through onRatingChanged.
		redRating.setRating(2.5f);
		priceRating.setRating(2.5f);
		serviceRating.setRating(2.5f);
		spaceRating.setRating(2.5f);

		otherInfoView.setOnClickListener(this);
		closeLayout.setOnClickListener(this);
		// Prefill and the facility request run only on a fresh start; after recreation, the saved
		// bundle restored in onActivityCreated supplies the values.
		if (savedInstanceState == null) {

			// prefill the Wi-Fi name with the currently connected network
			if (!showWifi) {
				wifiLayout.setVisibility(View.GONE);
			} else if (NetworkUtils.isWifi(getActivity())) {
				WifiManager wifiManager = (WifiManager) getActivity()
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wInfo = wifiManager.getConnectionInfo();
				// getSSID wraps a readable network name in double quotes, which are stripped here;
				// for example, "Cafe" with quotes becomes Cafe.
				wifiNameEdit.setText(wInfo.getSSID().replace("\"", ""));
			}

			goAlong = -1;
			// The requester is created once and reused, and its listener is replaced with a new
			// callback bound to this fragment.
			if (facilityService == null) {
				facilityService = new FacilityRequester(getActivity());
			}
			facilityService.setListener(new FacilityLoadCallback(this));
			facilityService.fetchFacility(place.getID(),
					AppManager.getInstance().getSecureKey());
			if (reviewInfo != null) {
				// Values outside 0 to 4 hit the default case and leave goAlong at -1.
				if (reviewInfo.getGoAlong() != -1) {
					switch (reviewInfo.getGoAlong()) {
					case 0:
						clearGoAlongToggles();
						coupleToggle.setChecked(true);
						goAlong = 0;
						break;
					case 1:
						clearGoAlongToggles();
						familyToggle.setChecked(true);
						goAlong = 1;
						break;
					case 2:
						clearGoAlongToggles();
						friendToggle.setChecked(true);
						goAlong = 2;
						break;
					case 3:
						clearGoAlongToggles();
						partnerToggle.setChecked(true);
						goAlong = 3;
						break;
					case 4:
						clearGoAlongToggles();
						aloneToggle.setChecked(true);
						goAlong = 4;
						break;
					default:
						break;
					}
				}
				phoneEdit.setText(reviewInfo.getPhone());
				websiteEdit.setText(reviewInfo.getWebsite());
			}
			// Place ratings overwrite the 2.5 defaults for price, service and space only; the red
			// bar keeps 2.5.
			if (placeRating != null) {
				priceRating.setRating(placeRating.getPrice());
				serviceRating.setRating(placeRating.getService());
				spaceRating.setRating(placeRating.getSpace());
			}
		}

		return view;
	}

	/**
	 * Unchecking all five before one is checked makes the toggles act as a single-choice group.
	 */
	private void clearGoAlongToggles() {
		coupleToggle.setChecked(false);
		familyToggle.setChecked(false);
		friendToggle.setChecked(false);
		partnerToggle.setChecked(false);
		aloneToggle.setChecked(false);
	}

	/**
	 * A ToggleButton flips itself before its click listener runs. Clearing and rechecking
	 * therefore keeps the tapped one checked even when it was already on. Taps on otherInfoView or
	 * closeLayout match no case and do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tb_couple: {
			clearGoAlongToggles();
			coupleToggle.setChecked(true);
			goAlong = 0;
			break;
		}

		case R.id.tb_family: {
			clearGoAlongToggles();
			familyToggle.setChecked(true);
			goAlong = 1;
			break;
		}

		case R.id.tb_friend: {
			clearGoAlongToggles();
			friendToggle.setChecked(true);
			goAlong = 2;
			break;
		}

		case R.id.tb_partner: {
			clearGoAlongToggles();
			partnerToggle.setChecked(true);
			goAlong = 3;
			break;
		}

		case R.id.tb_alone: {
			clearGoAlongToggles();
			aloneToggle.setChecked(true);
			goAlong = 4;
			break;
		}
		}

	}

	/**
	 * Maps the checked price button to a band from 1 to 5; for example, rbt_300_500 gives 3. A
	 * cleared group reports -1 and keeps the previous band.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rbt_50_100: {
			selectedPrice = 1;
			break;
		}

		case R.id.rbt_100_300: {
			selectedPrice = 2;
			break;
		}

		case R.id.rbt_300_500: {
			selectedPrice = 3;
			break;
		}

		case R.id.rbt_500_1000: {
			selectedPrice = 4;
			break;
		}

		case R.id.rbt_gr_1000: {
			selectedPrice = 5;
			break;
		}
		}

	}

	/**
	 * Each row gets its own listener holding its facility, so toggling that box adds or removes
	 * only that facility in selectedFacilities.
	 */
	protected void bindFacility(View view, final DDAUFacilityDTO facility) {
		CheckBox cbButton = (CheckBox) view.findViewById(R.id.cb_facility);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name_facility);

		cbButton.setOnCheckedChangeListener(new FacilityCheckListener(this,
				facility));
		tvName.setText(facility.getName());
	}

	/**
	 * In the shown code, only FacilityCheckListener adds or removes entries; the host reads the
	 * list through getSelectedFacilities.
	 */
	List<SelectedFacility> selectedFacilities = new ArrayList<SelectedFacility>();
}
