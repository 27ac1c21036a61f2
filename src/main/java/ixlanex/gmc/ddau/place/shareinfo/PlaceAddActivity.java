/*
 * Shows a form for adding a new user place (type 1) or editing an existing one (type 2), with
 * pickers for city, district and category, a map screen for choosing the position, and a photo
 * list. onCreate wires the views, loads provinces and districts from the local database, fetches
 * categories in the background and, in edit mode, fetches the place's photos. In add mode, a back
 * press saves every field and the images into the "sc" preferences as a draft, which restoreDraft
 * reads back and clearExtraType marks as no longer pending. Post checks the fields, shows a
 * progress dialog and sends the place through PlaceBus or PlaceUserUpdateRequest, with listener
 * classes receiving the results. Images live in the static ImageCommentFragment.images list, which
 * the upload, comment-update and draft code all read.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import com.google.gson.Gson;

import ixlanex.gmc.bus.fetch.CategoryLoader;
import ixlanex.gmc.bus.fetch.PhotoLoader;
import ixlanex.gmc.bus.fetch2.PhotoRequester;
import ixlanex.gmc.bus.request.PlaceUserUpdateRequest;
import ixlanex.gmc.bus.request2.PhotoUploadRequest;
import ixlanex.gmc.bus.request2.PlaceBus;
import ixlanex.gmc.database.DistrictDao;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.ddau.ImageItem;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.place.PlaceMapFragment;
import ixlanex.gmc.dto.DDAUCategoryDTO;
import ixlanex.gmc.dto.DDAUDistrictDTO;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.dto.PlaceUserDTO;
import ixlanex.gmc.dto.PlaceUserDTOExtend;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.BitmapLoader;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Handles its own clicks, so onClick switches on the view id for the cancel, post, map and three
 * picker fields.
 */
public class PlaceAddActivity extends TrackedActivity implements
		View.OnClickListener {
	// 1 = add a new place, 2 = update an existing place
	int postType = 1;

	/**
	 * Created by startUploadTimer; its listener is a PlaceUploadCompleteListener bound to this
	 * activity.
	 */
	RepeatTimer countdownTask;
	int offset = 0;
	/**
	 * pageIndex and pageSize give the page that loadPlaceDetail asks for, which is page 0 of 20 as
	 * initialised.
	 */
	int pageIndex = 0;
	private int pageSize = 20;
	private ScrollView scrollView;

	private PlaceMapFragment mapFragment;
	private TextView mapViewButton;

	/**
	 * Set when Done is tapped on the map screen, so the next back press copies the camera position
	 * and address into the form before popping the map.
	 */
	private boolean mapPending = false;

	/**
	 * Boxed so null can mean no position chosen yet; the draft stores the pair only when both are
	 * non-null.
	 */
	Double latitude;
	Double longitude;

	private TextView cancelButton;
	private TextView postButton;

	private TextView placeNameLabel;
	private TextView maxNameLabel;
	private TextView cityLabel;
	private TextView districtLabel;
	private TextView addressLabel;
	private TextView maxAddressLabel;
	private TextView categoryLabel;
	private TextView openHoursLabel;

	EditText placeNameEdit;
	EditText cityEdit;
	EditText districtEdit;
	EditText addressEdit;
	EditText categoryEdit;
	EditText openHoursEdit;
	EditText descriptionEdit;

	ImageCommentFragment photoListFragment;
	private PhotoRequester photoRequester;
	List<PhotoDTO> photos;

	PlaceUserDTOExtend editingPlace;
	List<DDAUProvinceDTO> provinces;
	/**
	 * Shared between onClick and showPickerDialog: each picker case fills it from its list just
	 * before opening the dialog, so index i in the dialog is index i of that list.
	 */
	CharSequence[] pickerItems;
	List<DDAUDistrictDTO> districts;
	/**
	 * Read by the category picker and by fillPlaceDetail; if it is null when fillPlaceDetail runs,
	 * the exception is caught there and the description and open hours are left unfilled.
	 */
	List<DDAUCategoryDTO> categories;

	ProgressDialog progressDialog;

	/**
	 * -1 means nothing chosen; the district picker refuses to open while provinceId is -1.
	 */
	int districtId = -1;
	int provinceId = -1;
	int categoryId = -1;

	private String searchText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_add_activity);
		scrollView = (ScrollView) findViewById(R.id.sv);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		postButton = (TextView) findViewById(R.id.tv_post);
		placeNameLabel = (TextView) findViewById(R.id.tv_place_name);
		maxNameLabel = (TextView) findViewById(R.id.tv_max_char_place_name);
		placeNameEdit = (EditText) findViewById(R.id.et_place_name);
		cityLabel = (TextView) findViewById(R.id.tv_city_name);
		cityEdit = (EditText) findViewById(R.id.et_city_name);
		districtLabel = (TextView) findViewById(R.id.tv_district_name);
		districtEdit = (EditText) findViewById(R.id.et_district_name);
		addressLabel = (TextView) findViewById(R.id.tv_address);
		maxAddressLabel = (TextView) findViewById(R.id.tv_max_char_address);
		addressEdit = (EditText) findViewById(R.id.et_address);
		categoryLabel = (TextView) findViewById(R.id.tv_category_name);
		categoryEdit = (EditText) findViewById(R.id.et_category_name);
		openHoursLabel = (TextView) findViewById(R.id.tv_open_hours);
		openHoursEdit = (EditText) findViewById(R.id.et_open_hours);
		mapViewButton = (TextView) findViewById(R.id.bt_map_view);
		descriptionEdit = (EditText) findViewById(R.id.et_description);
		// getExtras() must be non-null; if EXTRA_TYPE is absent getInt gives 0, which the post
		// handler sends down the update branch because it only tests for 1.
		postType = getIntent().getExtras().getInt("EXTRA_TYPE");
		SpannableString content = new SpannableString(getResources().getString(
				R.string.str_place_name)
				+ "(*)");
		// Colours just the star: for a label "Name" of length 4 the text is "Name(*)", and the
		// span from 5 to 6 covers the '*'.
		content.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.c_button_orange)), getResources().getString(
						R.string.str_place_name).length() + 1, getResources()
						.getString(R.string.str_place_name).length() + 2, 0);
		placeNameLabel.setText(content);

		SpannableString cityContent = new SpannableString(getResources()
				.getString(R.string.str_city));
		cityLabel.setText(cityContent);

		SpannableString districtContent = new SpannableString(getResources()
				.getString(R.string.str_district));
		districtLabel.setText(districtContent);

		SpannableString adressContent = new SpannableString(getResources()
				.getString(R.string.str_address));
		addressLabel.setText(adressContent);

		SpannableString categoryContent = new SpannableString(getResources()
				.getString(R.string.str_category));
		categoryLabel.setText(categoryContent);

		SpannableString hoursContent = new SpannableString(getResources()
				.getString(R.string.str_open_hours));
		openHoursLabel.setText(hoursContent);

		SpannableString max100Content = new SpannableString(
				"* "
						+ getResources().getString(R.string.str_max) + " 100 "
						+ getResources().getString(R.string.str_characters));
		// Colours only the leading "*" at index 0 of the "* max 100 characters" hint.
		max100Content.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.c_button_orange)), 0, 1, 0);
		maxNameLabel.setText(max100Content);
		// Creates the photo fragment only on a fresh start; after recreation the fragment manager
		// restores it but this field stays null, which is why restoreDraft checks it.
		if (savedInstanceState == null) {
			photoListFragment = new ImageCommentFragment();
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.container_fragment_list_comment,
							photoListFragment).commit();
		}
		KeyboardUtils.setSoftInputHidden(this);

		cityEdit.setOnClickListener(this);
		districtEdit.setOnClickListener(this);
		categoryEdit.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		postButton.setOnClickListener(this);
		mapViewButton.setOnClickListener(this);
		// Loaded before the edit branch because fillPlaceDetail looks up the province and district
		// names in these lists.
		provinces = ProvinceDao.getAll();
		districts = DistrictDao.getAll();

		// Edit mode takes the place from the intent; loadPlaceDetail only starts the photo request
		// and does not fill the form itself.
		if (postType == 2) {
			editingPlace = (PlaceUserDTOExtend) getIntent().getExtras()
					.getSerializable("EXTRA_DTO");
			loadPlaceDetail();
		}
		// Categories arrive asynchronously and go to PlaceAddCategoryListener.
		CategoryLoader loader = new CategoryLoader(this);
		loader.setCallback(new PlaceAddCategoryListener(this));
		loader.fetchCategoriesByKey(AppManager.getInstance().getSecureKey());
	}

	int progressValue;

	boolean isFirstLoad = true;
	boolean isEnabled = true;
	int selectedIndex = 0;

	@Override
	protected void onDestroy() {

		// Empties the static image list so the next form starts without these images;
		// onBackPressed saves the draft images before super.onBackPressed, which ends the activity
		// and runs this.
		ImageCommentFragment.clearAll();
		System.gc();

		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// EXTRA_TYPE in "sc" is the draft flag: onBackPressed writes 1 and clearExtraType writes
		// -100, and -100 is also the default when no draft was ever saved.
		SharedPreferences prefs = getSharedPreferences("sc", Context.MODE_PRIVATE);
		int extraType = prefs.getInt("EXTRA_TYPE", -100);
		// The prompt appears only in add mode when a draft flag is set; its two listener classes
		// handle the choice.
		if (extraType != -100 && postType != 2) {
			DialogHelper
					.showTwoButtonDialog(
							PlaceAddActivity.this,
							"",
							"Bạn có địa điểm chưa hoàn thành. Bạn có muốn tiếp tục thêm địa điểm này không?",
							"Tiếp", "Hủy", new PlaceAddFinishListener(this),
							new PlaceAddDismissListener(this));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	int savedDistrictId = -1;
	int savedProvinceId = -1;

	int spareCounter = 0;

	@Override
	public void onBackPressed() {

		// A non-empty back stack means the map fragment, which is the only entry this activity
		// adds, is on screen, so back closes the map instead of leaving the form.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

			if (mapPending) {
				latitude = mapFragment.getCameraLatitude();
				longitude = mapFragment.getCameraLongitude();
				String pendingText = mapFragment.getAddressText();
				// Skips the address while the map still shows its placeholder text, so a lookup
				// that has not finished does not overwrite what the user typed.
				if (!pendingText.equals(getResources().getString(
						R.string.str_detecting))) {
					addressEdit.setText(pendingText);
				}
				mapPending = false;
			}

			// Restores the Post label, because onClick treats any other label as Done for the map.
			postButton.setText(getResources().getString(R.string.str_post));
			getSupportFragmentManager().popBackStack();
			return;
		}

		try {
			// Only add mode keeps a draft; each key is written and committed one by one,
			// synchronously.
			if (postType != 2) {
				SharedPreferences prefs = getSharedPreferences("sc", Context.MODE_PRIVATE);
				prefs.edit().putInt("EXTRA_TYPE", 1)
						.commit();
				prefs.edit()
						.putString("IS_place_name",
								placeNameEdit.getText().toString()).commit();
				prefs.edit().putInt("IS_city_Id", provinceId).commit();
				prefs.edit().putInt("IS_district_Id", districtId).commit();
				prefs.edit().putString("IS_address",
						addressEdit.getText().toString()).commit();
				// Both coordinates are stored only together; restoreDraft's Double.valueOf accepts
				// both the decimal and the hexadecimal string forms written here.
				if ((latitude != null) && (longitude != null)) {
					prefs.edit().putString("IS_placelat",
							Double.toString(latitude)).commit();
					prefs.edit().putString("IS_placeLng",
							Double.toHexString(longitude)).commit();
				}
				prefs.edit().putInt("IS_category_Id", categoryId).commit();
				prefs.edit()
						.putString("IS_open_hours",
								openHoursEdit.getText().toString()).commit();
				prefs.edit().putString("IS_description",
						descriptionEdit.getText().toString()).commit();
				// For Names
				try {
					prefs.edit()
							.putString("IS_city_name",
									cityEdit.getText().toString()).commit();
					prefs.edit()
							.putString("IS_district_name",
									districtEdit.getText().toString()).commit();
					prefs.edit()
							.putString("IS_category_name",
									categoryEdit.getText().toString()).commit();
				} catch (Exception e) {

				}
				// Images are stored as a count plus one JSON entry per index ("ISImageComment0",
				// "ISImageComment1", ...); restoreDraft reads only up to the stored count, so
				// extra entries left from a bigger earlier draft are ignored.
				prefs.edit().putInt("ISImageCommentSize",
						ImageCommentFragment.images.size()).commit();
				for (int i = 0; i < ImageCommentFragment.images.size(); i++) {
					ImageItem imgItem = ImageCommentFragment.images.get(i);
					String imgJson = new Gson().toJson(imgItem);
					prefs.edit().putString("ISImageComment" + i, imgJson)
							.commit();
				}
			}
			// Inside the try, so if saving throws, the activity stays open and the stack trace is
			// printed.
			super.onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses the application context so the toast does not hold a reference to this activity.
	 */
	void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	// Uploads the images that have no photo id yet for the saved place
	void uploadNewPhotos(DoResultDTO result) {
		// One uploader and one listener carrying the save result serve every new image in the
		// loop.
		PhotoUploadRequest uploader = new PhotoUploadRequest(this);
		uploader.setListener(new PhotoUploadListener(this, result));
		for (int i = 0; i < ImageCommentFragment.images.size(); i++) {
			// A photo id of -1 marks an image that is not on the server yet; updatePhotoComments
			// handles the rest.
			if (ImageCommentFragment.images.get(i).getPhotoId() == -1) {
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				Bitmap bitmap = BitmapLoader.decodeScaledBitmap(new File(
						ImageCommentFragment.images.get(i).getPath()));
				// Images whose file cannot be decoded are skipped and the loop goes on with the
				// next one.
				if (bitmap == null)
					continue;
				// Re-encodes the scaled bitmap as a JPEG at quality 100 and passes the bytes on as
				// an input stream.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
				ByteArrayInputStream input = new ByteArrayInputStream(
						output.toByteArray());
				String locationName = "";
				try {
					// If the address lookup fails the caption falls back to "name-" with an empty
					// location part.
					locationName = LocationHelper.getInstance(
							getApplicationContext()).getCurrentAddress();
				} catch (Exception e) {

				}
				uploader.uploadPhoto(input, result.getId(),
						UserAccountHelper.getInstance(getApplicationContext()).userId,
						24, ImageCommentFragment.images.get(i).getComment(),
						placeNameEdit.getText().toString() + "-" + locationName,
						ImageCommentFragment.images.get(i).getRank(),
						AppManager.getInstance().getSecureKey());
				// The upload reads from the byte stream, not the bitmap, so the bitmap is recycled
				// right after the call to free its pixels before the next image.
				bitmap.recycle();
				try {
					output.flush();
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				System.gc();
			}
		}
	}

	// Fills the form with the place being edited
	void fillPlaceDetail() {
		// Copies the place's ids and coordinates into the fields the post handler and pickers use,
		// and keeps the original province and district ids.
		districtId = editingPlace.getDisctrictID();
		provinceId = editingPlace.getProvinceID();
		categoryId = editingPlace.getCategoryID();
		latitude = editingPlace.getLat();
		longitude = editingPlace.getLng();
		savedDistrictId = districtId;
		savedProvinceId = provinceId;
		try {
			placeNameEdit.setText(editingPlace.getName());
			String provinceName = "";
			// Linear lookups by id; when no id matches, the field is set to an empty string.
			for (int i = 0; i < provinces.size(); i++) {
				if (provinces.get(i).getID() == provinceId) {
					provinceName = provinces.get(i).getName();
					break;
				}
			}
			cityEdit.setText(provinceName);
			// Reloaded because the district picker removes other provinces' districts from this
			// list in place.
			districts = DistrictDao.getAll();
			String districtName = "";
			for (int i = 0; i < districts.size(); i++) {
				if (districts.get(i).getID() == districtId) {
					districtName = districts.get(i).getName();
					break;
				}
			}
			districtEdit.setText(districtName);
			addressEdit.setText(editingPlace.getFullAddress());
			String categoryName = "";
			for (int i = 0; i < categories.size(); i++) {
				if (categories.get(i).getID() == categoryId) {
					categoryName = categories.get(i).getName();
					break;
				}
			}
			categoryEdit.setText(categoryName);
			descriptionEdit.setText(editingPlace.getDescription());
			openHoursEdit.setText(editingPlace.getTimeOpen());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Updates the comments of images that are already uploaded
	void updatePhotoComments(DoResultDTO result) {
		// Sends one update per image that already has a server id, all through one loader whose
		// listener carries the save result.
		PhotoLoader updater = new PhotoLoader(
				getApplicationContext());
		updater.setCallback(new PlaceEditUploadListener(this, result));
		for (int i = 0; i < ImageCommentFragment.images.size(); i++) {
			if (ImageCommentFragment.images.get(i).getPhotoId() != -1) {
				updater.updatePhoto(ImageCommentFragment.images.get(i)
						.getPhotoId(), 5, ImageCommentFragment.images.get(i)
						.getComment(), ImageCommentFragment.images.get(i)
						.getRank(), AppManager.getInstance().getSecureKey());
			}
		}
	}

	void startUploadTimer() {
		// Both timer arguments are 10 seconds per image not yet uploaded, e.g. 3 new images give
		// 30000 and 30000; with no new images both are 0.
		countdownTask = new RepeatTimer(
				photoListFragment.countNewImages() * 10000,
				photoListFragment.countNewImages() * 10000);
		countdownTask.listener = new PlaceUploadCompleteListener(this);
		countdownTask.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			onBackPressed();
			break;
		case R.id.tv_post:
			// While the map is shown the button reads Done, so a tap confirms the map position by
			// setting mapPending and going back instead of posting.
			if (!postButton.getText().toString()
					.equals(getResources().getString(R.string.str_post))) {
				mapPending = true;
				onBackPressed();
				return;
			}
			boolean canSave = true;
			// Checks run in order and only the first failing one shows its toast; only the place
			// name has a length limit, over 100 characters.
			if (placeNameEdit.getText().toString().equals("")) {
				showToast(getResources().getString(
						R.string.str_you_can_not_leave_the_place_name_empty));
				canSave = false;
			} else if (cityEdit.getText().toString().equals("")) {
				showToast(getResources().getString(
						R.string.str_you_can_not_leave_the_city_empty));
				canSave = false;
			} else if (districtEdit.getText().toString().equals("")) {
				showToast(getResources().getString(
						R.string.str_you_can_not_leave_the_district_empty));
				canSave = false;
			} else if (addressEdit.getText().toString().equals("")) {
				showToast(getResources().getString(
						R.string.str_you_can_not_leave_the_address_empty));
				canSave = false;
			} else if (categoryEdit.getText().toString().equals("")) {
				showToast(getResources().getString(
						R.string.str_you_can_not_leave_the_category_empty));
				canSave = false;
			} else if (openHoursEdit.getText().toString().equals("")) {
				showToast("Bạn không được để trống Giờ mở cửa");
				canSave = false;
			} else if (placeNameEdit.getText().toString().length() > 100) {
				showToast(getResources().getString(
						R.string.str_the_maximum_length_for_the_place_name_is)
						+ " 100 "
						+ getResources().getString(R.string.str_characters));
				canSave = false;
			}
			if (canSave) {
				String waiting = getResources().getString(
						R.string.str_processing);
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle(null);
				progressDialog.setMessage(waiting);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setProgress(0);
				progressDialog.setMax(100);
				progressDialog.show();

				// Reset before each submission so progress starts from zero.
				progressValue = 0;

				// Add mode sends a new place owned by the current user; any other type updates
				// editingPlace, keeping its ID and its original user id.
				if (postType == 1) {

					PlaceUserDTO placeUser = new PlaceUserDTO();
					placeUser.setCategoryID(categoryId);
					placeUser.setDisctrictID(districtId);
					placeUser.setFullAddress(addressEdit.getText().toString()
							.trim());
					placeUser.setName(placeNameEdit.getText().toString().trim());
					placeUser.setProvinceID(provinceId);
					placeUser.setLat(latitude);
					placeUser.setLng(longitude);
					placeUser.setUserID(UserAccountHelper.getInstance(
							getApplicationContext()).userId);
					placeUser.setOpenHour(openHoursEdit.getText().toString()
							.trim());
					placeUser.setDescription(descriptionEdit.getText()
							.toString().trim());

					PlaceBus bus = new PlaceBus(PlaceAddActivity.this);
					bus.setListener(new PlaceAddSaveResultListener(
							PlaceAddActivity.this));
					bus.savePlace(placeUser, AppManager.getInstance()
							.getSecureKey());
				} else {
					PlaceUserDTO placeUpdate = new PlaceUserDTO();
					placeUpdate.setID(editingPlace.getID());
					placeUpdate.setCategoryID(categoryId);
					placeUpdate.setDisctrictID(districtId);
					placeUpdate.setFullAddress(addressEdit.getText().toString()
							.trim());
					placeUpdate.setName(placeNameEdit.getText().toString()
							.trim());
					placeUpdate.setProvinceID(provinceId);
					placeUpdate.setLat(latitude);
					placeUpdate.setLng(longitude);
					placeUpdate.setUserID(editingPlace.getUserID());
					placeUpdate.setOpenHour(openHoursEdit.getText().toString()
							.trim());
					placeUpdate.setDescription(descriptionEdit.getText()
							.toString().trim());
					PlaceUserUpdateRequest request = new PlaceUserUpdateRequest(
							getApplicationContext());
					request.setListener(new PlaceEditSaveResultListener(
							PlaceAddActivity.this));
					request.updatePlaceUser(placeUpdate, AppManager
							.getInstance().getSecureKey());

				}

			}
			break;
		case R.id.et_city_name: {
			pickerItems = null;
			// The city picker lists every province in database order.
			pickerItems = new CharSequence[provinces.size()];
			for (int i = 0; i < provinces.size(); i++) {
				pickerItems[i] = provinces.get(i).getName();
			}
			showPickerDialog(R.id.et_city_name);
			break;
		}
		case R.id.et_district_name: {

			// Districts can only be picked after a city, since the list is filtered by provinceId.
			if (provinceId == -1) {
				showToast(getResources().getString(
						R.string.str_please_select_city_first));
			} else {

				pickerItems = null;

				if (provinceId != -1) {
					// Removes, in place, every district of another province, with i-- undoing the
					// shift after a removal: for [A(p1), B(p2), C(p1)] and province 1, B is
					// removed at i=1, i goes back to 0 and the loop next checks C at index 1.
					for (int i = 0; i < districts.size(); i++) {
						if (provinceId != districts.get(i).getProvinceID()) {
							districts.remove(i);
							i--;
						}
					}
				}
				pickerItems = new CharSequence[districts.size()];
				for (int i = 0; i < districts.size(); i++) {
					pickerItems[i] = districts.get(i).getName();
				}

				showPickerDialog(R.id.et_district_name);
			}
			break;
		}
		case R.id.bt_map_view: {
			KeyboardUtils.hideKeyboard(this);

			postButton.setText(getResources().getString(R.string.str_done));
			// The map fragment is created once and reused, so the current-location option is set
			// only on the first opening.
			if (mapFragment == null) {
				mapFragment = new PlaceMapFragment();
				mapFragment.setShowCurrentLocation();
			}

			// Centres the map by geocoding the typed address, URL-encoded as UTF-8.
			if (addressEdit.getText().toString().length() > 0) {
				try {
					mapFragment.setPendingLatLng(LocationHelper.parseLatLng(LocationHelper
							.geocodeAddress(URLEncoder.encode(addressEdit
									.getText().toString().trim(), "UTF-8"))));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				// Without an address it builds "district,city": with district "D1" and city "C" it
				// gives "D1,C", with only a city just "C"; with neither, no position is set.
				StringBuilder address = new StringBuilder();
				if (cityEdit.getText().toString().length() > 0) {
					address.append(cityEdit.getText().toString());
				}
				if (districtEdit.getText().toString().length() > 0) {
					address.insert(0, districtEdit.getText().toString() + ",");
				}
				if (address.toString().length() > 0) {
					try {
						mapFragment.setPendingLatLng(LocationHelper.parseLatLng(LocationHelper
								.geocodeAddress(URLEncoder.encode(
										address.toString(), "UTF-8"))));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}

			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Added to the back stack so that back, or Done, pops the map and returns to the form.
			ft.replace(R.id.ll_place_add, mapFragment);
			ft.addToBackStack(null);
			ft.commit();

			break;
		}
		case R.id.et_category_name: {
			pickerItems = null;
			// Dereferences categories, so this picker needs the category fetch to have filled it.
			pickerItems = new CharSequence[categories.size()];
			for (int i = 0; i < categories.size(); i++) {
				pickerItems[i] = categories.get(i).getName();
			}

			showPickerDialog(R.id.et_category_name);
			break;
		}
		}
	}

	private void showPickerDialog(final int which) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.str_list) + ":");
		// The clicked field's id goes with the listener, so one listener class can tell which of
		// the three pickers chose the item.
		builder.setItems(pickerItems, new PlaceOptionPickListener(this, which));
		builder.show();
	}

	public final void loadPlaceDetail() {
		// The requester is reused across calls; only the listener is replaced each time.
		if (photoRequester == null) {
			photoRequester = new PhotoRequester(this);
		}
		photoRequester.setListener(new PlaceAddPhotoListListener(this));
		photoRequester
				.fetchPhotos(
						editingPlace.getID(),
						24,
						UserAccountHelper.getInstance(getApplicationContext()).userId,
						pageIndex, pageSize, AppManager.getOrCreate(
								getApplicationContext()).getSecureKey());

	}

	protected final void scrollToTop() {
		// The Handler binds to the calling thread's looper, so PlaceEditSuccessRunnable runs on
		// that thread 2000 ms later.
		Handler scrollHandler = new Handler();
		scrollHandler.postDelayed(new PlaceEditSuccessRunnable(this), 2000);
	}

	@SuppressWarnings("deprecation")
	public final void restoreDraft() {

		SharedPreferences prefs = getSharedPreferences("sc", Context.MODE_PRIVATE);

		placeNameEdit.setText(prefs.getString("IS_place_name", ""));
		// Missing keys fall back to the default province from LocationHelper and district id 1.
		provinceId = prefs.getInt("IS_city_Id", LocationHelper.getDefaultProvince().ID);
		districtId = prefs.getInt("IS_district_Id", 1);
		addressEdit.setText(prefs.getString("IS_address", ""));
		// If a coordinate key is missing, parsing "" throws and the catch leaves the current
		// latitude and longitude unchanged.
		try {
			latitude = Double.valueOf(prefs.getString("IS_placelat", ""));
			longitude = Double.valueOf(prefs.getString("IS_placeLng", ""));
		} catch (Exception e) {

		}
		categoryId = prefs.getInt("IS_category_Id", -1);
		openHoursEdit.setText(prefs.getString("IS_open_hours", ""));
		descriptionEdit.setText(prefs.getString("IS_description", ""));

		// Update Name
		try {
			cityEdit.setText(prefs.getString("IS_city_name", ""));
			districtEdit.setText(prefs.getString("IS_district_name", ""));
			categoryEdit.setText(prefs.getString("IS_category_name", ""));
		} catch (Exception e) {

		}
		// Images are rebuilt from their JSON entries and appended only when the photo fragment
		// field is set.
		int imageSize = prefs.getInt("ISImageCommentSize", 0);
		if (photoListFragment != null) {
			for (int i = 0; i < imageSize; i++) {
				String imageJson = prefs.getString("ISImageComment" + i, "");
				ImageItem imageItem = new Gson().fromJson(imageJson,
						ImageItem.class);
				photoListFragment.addImage(imageItem);
			}
		}
	}

	public final void clearExtraType() {
		SharedPreferences prefs = getSharedPreferences("sc", Context.MODE_PRIVATE);
		// Writes the -100 sentinel so onResume stops offering the draft; the other draft keys stay
		// stored until the next back press overwrites them.
		prefs.edit().putInt("EXTRA_TYPE", -100).commit();

	}
}
