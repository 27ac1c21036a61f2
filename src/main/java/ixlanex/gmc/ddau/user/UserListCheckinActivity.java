/*
 * Lists places from the check-in history of the user profile passed in the intent. onCreate
 * creates a PlaceListAdapter, requests one page of pageSize entries from pageOffset through
 * PlaceLoader, and shows the user's name. Results go to UserCheckinListListener. addLoadMoreFooter
 * adds a "view more" footer whose clicks go to UserCheckinLoadMoreListener, and removeFooter takes
 * it away. A tapped row opens PlaceDetailActivity with that place's ID.
 */
package ixlanex.gmc.ddau.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixlanex.gmc.adapter2.PlaceListAdapter;
import ixlanex.gmc.bus.request.PlaceLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;

public class UserListCheckinActivity extends TrackedActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView mTvTitleHeader;
	private View mVButtonBack, mVButtonOption;
	View mViewLoading;
	private TextView mTvUserCheckin;
	ListView mLvUserCheckin;

	private PlaceLoader checkinBus;
	PlaceListAdapter checkinAdapter;

	private UserProfileDTO userProfile;

	LinearLayout footerView;
	TextView footerText;
	ProgressBar footerProgress;

	/**
	 * loadCheckins sends whatever pageOffset holds. Nothing in this class advances it.
	 */
	int pageOffset = 0, pageSize = 10;

	// Adds the "view more" footer to the check-in list
	static void addLoadMoreFooter(UserListCheckinActivity activity) {
		// Inflated with no parent; the list sets the footer's layout parameters when it is added.
		activity.footerView = (LinearLayout) activity.getLayoutInflater()
				.inflate(R.layout.footer_button_load_more, null);
		activity.footerText = (TextView) activity.footerView
				.findViewById(R.id.tv_footer_text);
		activity.footerText.setText(activity.getResources().getString(
				R.string.str_view_more));
		activity.footerProgress = (ProgressBar) activity.footerView
				.findViewById(R.id.pb_footer_loading);
		// The spinner stays hidden until a load begins, leaving space for the text.
		activity.footerProgress.setVisibility(View.INVISIBLE);
		activity.mLvUserCheckin.addFooterView(activity.footerView);
		activity.footerView.setOnClickListener(new UserCheckinLoadMoreListener(
				activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_checkin_activity);

		userProfile = (UserProfileDTO) getIntent().getSerializableExtra(
				UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);

		mTvTitleHeader = (TextView) findViewById(R.id.tv_title_header_user_listcheckin);
		mVButtonBack = findViewById(R.id.v_button_back_user_listcheckin);
		mVButtonOption = findViewById(R.id.v_button_option_user_listcheckin);
		mViewLoading = findViewById(R.id.v_loading);
		mLvUserCheckin = (ListView) findViewById(R.id.lv_checkin);
		mTvUserCheckin = (TextView) findViewById(R.id.tv_user_checkin);

		// Always null in onCreate for a new instance, so the adapter and the item listener are set
		// once.
		if (checkinAdapter == null) {
			checkinAdapter = new PlaceListAdapter(this);
			mLvUserCheckin.setOnItemClickListener(this);
		}

		loadCheckins();

		mVButtonBack.setOnClickListener(this);
		mVButtonOption.setOnClickListener(this);

		mTvUserCheckin.setText(userProfile.getName());

	}

	public final void loadCheckins() {
		if (checkinBus == null)
			checkinBus = new PlaceLoader(this);

		// Replaces the listener before each request so the newest load gets the result.
		checkinBus.setListener(new UserCheckinListListener(this));
		// Sends the current offset and page size with the profile's user ID; the first call
		// requests items 0 to 9.
		checkinBus.loadPage(pageOffset, pageSize, userProfile.getID(),
				AppManager.getInstance().getSecureKey());
	}

	/**
	 * Any exception from removal is ignored, so calling this when the footer is absent does not
	 * propagate.
	 */
	protected final void removeFooter() {
		try {
			mLvUserCheckin.removeFooterView(footerView);
		} catch (Exception ex) {

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back button is handled; the option button has a listener but does nothing.
		case R.id.v_button_back_user_listcheckin:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the adapter directly; there is no header view in this class to
		// shift it, and footer taps go to the footer's own listener.
		int placeId = checkinAdapter.getPlace(position).getID();
		Intent intentToPlaceDetail = new Intent(this,
				PlaceDetailActivity.class);
		intentToPlaceDetail.putExtra("EXTRA_PLACE_ID", placeId);
		startActivity(intentToPlaceDetail);
	}
}
