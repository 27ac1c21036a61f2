/*
 * Screen where the user builds a search filter held in a single FilterDTO. Each criterion row
 * opens a sub-screen with startActivityForResult, passing the current DTO. onActivityResult takes
 * the returned DTO as the new state and redraws the summary through refreshFilterViews. The rating
 * bar writes directly into the DTO, and its value and touched flag persist in activity-private
 * preferences across openings. Search returns the DTO with RESULT_OK, cancel returns
 * RESULT_CANCELED, and clear resets both the DTO and the rating. Categories are fetched through
 * CategoryLoader, and tapping one opens the sub-category picker.
 */
package ixlanex.gmc.ddau.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import ixlanex.gmc.adapter.CategoryAdapter;
import ixlanex.gmc.bus.fetch.CategoryLoader;
import ixlanex.gmc.customview.ListViewExpandableHeight;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;

@SuppressLint("ShowToast")
public class FilterActivity extends TrackedActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RatingBar.OnRatingBarChangeListener {
	
	private TextView cancelButton;
	private ToggleButton basicToggle;
	private ToggleButton fullToggle;
	private TextView searchButton;
	private TextView provinceView;
	private TextView districtView;
	private FilterDTO filterDto;
	private RatingBar ratingBar;
	private ImageView ratingImage;
	private TextView purposeView;
	private TextView productKindView;
	private TextView priceView;
	private TextView timeOpenView;
	private TextView facilityView;
	private TextView orderByView;
	private TextView categoryTitleView;
	private LinearLayout categoryLayout;
	private LinearLayout locationLayout;
	private LinearLayout clearLayout;
	private CategoryLoader apiClient;
	/**
	 * Taken from EXTRA_FILTER_FROM; only the value 1 changes the layout, by hiding the location
	 * section.
	 */
	private int filterSource;
	CategoryAdapter categoryAdapter;
	ListViewExpandableHeight categoryList;
	private SharedPreferences preferences;
	/**
	 * True once the user has set a rating. Only then does the rating enter the DTO and the rating
	 * icon show. Persisted under "RatingUserTouch" and cleared only by the clear action.
	 */
	private boolean ratingTouched = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_activity);
		
		// Defaults to 2 when the caller passes no source, which keeps the location section
		// visible.
		filterSource = getIntent().getIntExtra("EXTRA_FILTER_FROM", 2);
		
		cancelButton = (TextView)findViewById(R.id.tv_button_cancel_filter);
		basicToggle = (ToggleButton)findViewById(R.id.bt_filter_basic);
		fullToggle = (ToggleButton)findViewById(R.id.bt_filter_full);
		searchButton = (TextView)findViewById(R.id.tv_button_search_filter);
		locationLayout = (LinearLayout) findViewById(R.id.ll_filt_location);
		provinceView = (TextView)findViewById(R.id.tv_province);
		districtView = (TextView)findViewById(R.id.tv_distric);
		ratingBar = (RatingBar)findViewById(R.id.rb_filter_rating);
		ratingImage = (ImageView)findViewById(R.id.iv_filter_rating);
		purposeView = (TextView)findViewById(R.id.tv_purpose);
		productKindView = (TextView)findViewById(R.id.tv_product_kind);
		priceView = (TextView)findViewById(R.id.tv_range_price);
		timeOpenView = (TextView)findViewById(R.id.tv_time_open);
		facilityView = (TextView)findViewById(R.id.tv_facility);

		orderByView = (TextView)findViewById(R.id.tv_filter_orderby);
		
		categoryTitleView = (TextView)findViewById(R.id.tv_category_title);
		categoryLayout = (LinearLayout)findViewById(R.id.ll_category);
		categoryList = (ListViewExpandableHeight) findViewById(R.id.lv_category);
		categoryList.setExpanded(true);

		clearLayout = (LinearLayout) findViewById(R.id.ll_filter_clear);
		
		// opened from favourites: no location filter
		if (filterSource == 1) {
			locationLayout.setVisibility(View.GONE);
		} 
		
		cancelButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		provinceView.setOnClickListener(this);
		districtView.setOnClickListener(this);
		ratingBar.setOnRatingBarChangeListener(this);
		purposeView.setOnClickListener(this);
		productKindView.setOnClickListener(this);
		priceView.setOnClickListener(this);
		timeOpenView.setOnClickListener(this);
		facilityView.setOnClickListener(this);
		orderByView.setOnClickListener(this);
		
		basicToggle.setOnClickListener(this);
		fullToggle.setOnClickListener(this);
		// The screen starts in basic mode. The category section's starting visibility comes from
		// the layout, since only the two toggles change it afterwards.
		basicToggle.setChecked(true);
		fullToggle.setChecked(false);
		
		categoryList.setOnItemClickListener(this);
		
		clearLayout.setOnClickListener(this);
		
		filterDto = (FilterDTO) getIntent().getSerializableExtra("EXTRA_FILTER_DTO");
		// With no DTO from the caller, the filter starts empty, with the device's current province
		// and district -1, the same defaults the clear action applies.
		if (filterDto == null) {
			filterDto = new FilterDTO();
			filterDto.setProvinceID(LocationHelper.getInstance(getApplicationContext()).getProvinceId());
			filterDto.setDistricID(-1);
		}

		preferences = this.getPreferences(Context.MODE_PRIVATE);
		// The stored rating defaults to 3 and the touched flag to false, matching what the clear
		// action writes back.
		float ratingValue = preferences.getFloat("RatingValue", 3f);
		ratingTouched = preferences.getBoolean("RatingUserTouch", false);
		// The rating listener is already attached. If setRating reports a change, onRatingChanged
		// runs with fromUser false, and with a stored touched flag it writes the rating into
		// filterDto. That is why filterDto is assigned before this line.
		ratingBar.setRating(ratingValue);
		refreshFilterViews();
		if (apiClient == null) {
			apiClient = new CategoryLoader(this);
		}
		// Both callbacks are attached before the fetch below starts, so its results have somewhere
		// to go.
		apiClient.setCallback(new CategoryListener(this));
		apiClient.setListener(new FilterActivityCallback(this));

		apiClient.fetchCategoriesByKey(AppManager.getOrCreate(
				getApplicationContext()).getSecureKey());
		
		// Created last. onClick reuses this one Intent for both the cancel and the search results.
		resultIntent = new Intent();
	}
	
	/**
	 * Redraws every summary row from filterDto. Each multi-select ID string that is non-empty adds
	 * an orange check at the right, for example purpose IDs "3,5" give a check and "" gives only
	 * the icon. The order-by label is not drawn here; only its own result and the clear action set
	 * it.
	 */
	private void refreshFilterViews() {
		provinceView.setText(filterDto.getProvinceName());
		districtView.setText(filterDto.getStringDistric());
		if (filterDto.getPurposeIDs().length() > 0) {
			purposeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter_purpose, 0, R.drawable.check_orange, 0);
		} else {
			purposeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter_purpose, 0, 0, 0);
		}
		if (filterDto.getProductkindIDs().length() > 0) {
			productKindView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter_product_type, 0, R.drawable.check_orange, 0);
		} else {
			productKindView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter_product_type, 0, 0, 0);
		}
		if (filterDto.getFacilityIDs().length() > 0) {
			facilityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter_facility, 0, R.drawable.check_orange, 0);
		} else {
			facilityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter_facility, 0, 0, 0);
		}
		priceView.setText("Giá: " + filterDto.getStrprice());
		timeOpenView.setText("Giờ mở cửa: " + filterDto.getStrTimeService());
		if (filterDto.getSubCategoryIDs().length() > 0) {
			categoryTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		} else {
			categoryTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
		if (ratingTouched) {
			ratingImage.setVisibility(View.VISIBLE);
		} else {
			ratingImage.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is RESULT_CANCELED, so backing out of any sub-screen keeps the current filter
		// unchanged.
		if (resultCode == 0) {
			return;
		} 
		// Request codes match those sent from onClick and onItemClick: 14 province, 15 district,
		// 17 purpose, 18 product kind, 19 price, 20 opening time, 21 facility, 31 sub-category, 32
		// order by.
		switch (requestCode) {
			case 14: {
				// The old province is kept so that a change of province drops the district choice.
				// For example, moving from province 1 to 2 sets the district to -1, because
				// districts of province 1 no longer apply.
				int provinceId = filterDto.getProvinceIDint();	
				FilterDTO f = (FilterDTO) data.getSerializableExtra("EXTRA_FILTER_DTO");
				data.getStringExtra("EXTRA_FILTER_PROVINCE_STRING_SELECT");
				if (f != null) {
					filterDto = f;
					if (filterDto.getProvinceIDint() != provinceId) {
						filterDto.setDistricID(-1);
					}
					refreshFilterViews();
				}
				break;
			}
			case 15: {
				FilterDTO f = (FilterDTO) data.getSerializableExtra("EXTRA_FILTER_DTO");
				data.getStringExtra("EXTRA_FILTER_DISTRIC_STRING_SELECT");
				if (f != null) {
					filterDto = f;
					refreshFilterViews();
				}
				break;
			}
			case 17:{
				FilterDTO f = (FilterDTO) data.getSerializableExtra("EXTRA_FILTER_DTO");
				data.getStringExtra("EXTRA_FILTER_PUPOSE_STRING_SELECT");
				if (f != null) {
					filterDto = f;
					refreshFilterViews();
				}
				break;
			}
			case 18:{
				FilterDTO f = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_DTO");
				data.getStringExtra("EXTRA_FILTER_PRODUCT_KIND_STRING_SELECT");
				if (f != null) {
					filterDto = f;
					refreshFilterViews();
				}
				break;
			}
			case 19:{
				FilterDTO f = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_DTO");
				f.getStrprice();
				if (f != null) {
					filterDto = f;
					refreshFilterViews();
				}
				break;
			}
			case 20:{
				FilterDTO f = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_DTO");
				f.getStrTimeService();
				if (f != null) {
					filterDto = f;
					refreshFilterViews();
				}
				break;
			}
			case 21:{
				FilterDTO f = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_DTO");
				data.getStringExtra("EXTRA_FILTER_FACILITY_STRING_SELECT");
				if (f != null) {
					filterDto = f;
					refreshFilterViews();
				}
				break;
			}
			// This result carries its own display label, since refreshFilterViews does not draw
			// the order-by row.
			case 32:{
				FilterDTO f = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_DTO");
				String orderby = data.getStringExtra("EXTRA_FILTER_ORDER_BY_STRING_SELECT");
				if (f != null) {
					filterDto = f;
					orderByView.setText(orderby);
				}
				break;
			}
			case 31:{
				FilterDTO f = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_DTO");
				f.getSubCategoryIDs();
				if (f != null) {
					filterDto = f;
					refreshFilterViews();
				}
				break;
			}
		}
	}
	
	private Intent resultIntent;
	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.tv_button_cancel_filter:{
				// The cancel result carries no extras, because nothing is put into resultIntent on
				// this path.
				setResult(Activity.RESULT_CANCELED, resultIntent);
				finish();
				break;
			}
			case R.id.bt_filter_basic:{
				// Basic mode hides the category section and full mode shows it. Both toggles are
				// set explicitly each time, so exactly one stays checked even after a tap flips
				// the tapped one.
				categoryLayout.setVisibility(View.GONE);
				basicToggle.setChecked(true);
				fullToggle.setChecked(false);
				break;
			}
			case R.id.bt_filter_full:{
				categoryLayout.setVisibility(View.VISIBLE);
				fullToggle.setChecked(true);
				basicToggle.setChecked(false);
				break;
			}
			case R.id.tv_button_search_filter:{
				// The filter is added to the same Intent object given to setResult, before
				// finish().
				setResult(Activity.RESULT_OK, resultIntent);
				resultIntent.putExtra("EXTRA_FILTER_TO_SEARCH", filterDto);
				finish();
				break;
			}
			case R.id.tv_province:{
				// Each criterion screen gets the current DTO and a distinct request code, which
				// onActivityResult uses to pick the matching branch.
				Intent filterProvinceActivity = new Intent(this, FilterProvinceActivity.class);
				filterProvinceActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(filterProvinceActivity, 14);
				break;
			}
			case R.id.tv_distric:{
				Intent filterDistricActivity = new Intent(this, FilterDistricActivity.class);
				filterDistricActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(filterDistricActivity, 15);
				break;
			}
			case R.id.tv_purpose:{
				Intent filterPurposeActivity = new Intent(this, FilterPurposeActivity.class);
				filterPurposeActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(filterPurposeActivity, 17);
				break;
			}
			case R.id.tv_product_kind:{
				Intent filterProductKindActivity = new Intent(this, FilterProductKindActivity.class);
				filterProductKindActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(filterProductKindActivity, 18);
				break;
			}
			case R.id.tv_range_price:{
				Intent filterRangePriceActivity = new Intent(this, FilterRangepriceActivity.class);
				filterRangePriceActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(filterRangePriceActivity, 19);
				break;
			}
			case R.id.tv_time_open:{
				Intent timeOpenActivity = new Intent(this, FilterTimeOpenActivity.class);
				timeOpenActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(timeOpenActivity, 20);
				break;
			}
			case R.id.tv_facility:{
				Intent facility = new Intent(this, FilterFacilitiesActivity.class);
				facility.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(facility, 21);
				break;
			}
			case R.id.tv_filter_orderby:{
				Intent orderbyActivity = new Intent(this, FilterOrderByActivity.class);
				orderbyActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
				startActivityForResult(orderbyActivity, 32);
				break;
			}
			case R.id.ll_filter_clear: {
				// The touched flag is cleared before setRating(3f), so any listener call from that
				// reset sees false and does not write the rating back into the DTO.
				ratingTouched = false;
				preferences.edit().putFloat("RatingValue", 3f).apply();
				preferences.edit().putBoolean("RatingUserTouch", ratingTouched).apply();
				ratingBar.setRating(3f);
				filterDto.resetFilter();
				// After the DTO is reset, province and district get the same defaults as a fresh
				// filter in onCreate.
				filterDto.setProvinceID(LocationHelper.getInstance(getApplicationContext()).getProvinceId());
				filterDto.setDistricID(-1);
				refreshFilterViews();
				// Set here because refreshFilterViews leaves the order-by row alone.
				orderByView.setText("Ngày tạo mới nhất ");
				break;
			}
		}
	}

	/**
	 * Opens the sub-category picker for the tapped category, passing its ID together with the
	 * current DTO. The result comes back under request code 31.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent filterSubCategoryActivity = new Intent(this, FilterSubCategoryActivity.class);
		filterSubCategoryActivity.putExtra("EXTRA_FILTER_DTO", filterDto);
		filterSubCategoryActivity.putExtra("EXTRA_CATEGORY", categoryAdapter.getCategory(position).getID());
		startActivityForResult(filterSubCategoryActivity, 31);
	}

	/**
	 * The touched flag latches: it turns true on the first change made by the user and stays true.
	 * After that, every change, including programmatic ones, sets filter option 2 and saves the
	 * rating.
	 */
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		switch (ratingBar.getId()) {
		case R.id.rb_filter_rating: {
			if (!ratingTouched) {
				ratingTouched = fromUser;
			}
			if (ratingTouched) {
				// filter option 2: by rating
				filterDto.setFilterOption(2);
				// The float is turned into text, for example 4.0f becomes "4.0".
				filterDto.setFilterString(rating + "");
				preferences.edit().putFloat("RatingValue", rating).apply();
				preferences.edit().putBoolean("RatingUserTouch", ratingTouched).apply();
			}
			refreshFilterViews();
			break;
		}
		}
	}

}
