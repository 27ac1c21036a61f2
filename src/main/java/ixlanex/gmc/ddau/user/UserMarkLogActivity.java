/*
 * Shows the signed-in user's points log as a paged pull-to-refresh list of groups, with total,
 * used and remaining points in a header. loadMarkLog requests groups from pageOffset with a page
 * size of 20 and sets loading. Listener objects built with this activity handle refresh, last-item
 * and results, and the static helpers let them clear loading and hasMore or report a failure.
 * Tapping a group stacks a detail fragment over the list and swaps the title, which onBackPressed
 * restores.
 */
package ixlanex.gmc.ddau.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import ixlanex.gmc.adapter3.PointLogAdapter;
import ixlanex.gmc.bus.request.FPointGroupRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class UserMarkLogActivity extends TrackedActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	View loadingView;
	PullToRefreshListView listView;
	PointLogAdapter logAdapter;
	View noDataView;

	int pageOffset = 0;
	private int pageSize = 20;
	boolean hasMore = true;

	private View backButton;
	private TextView titleView;
	private TextView pointsView;
	private TextView usedPointsView;
	private TextView remainPointsView;

	private FPointGroupRequest markLogLoader;

	boolean loading = false;

	static void disableLoadMore(UserMarkLogActivity activity) {
		activity.hasMore = false;
	}

	static void finishLoading(UserMarkLogActivity activity) {
		activity.loading = false;
	}

	/**
	 * Acts only while the full-screen loading view is visible, as on a first load: it hides the
	 * view and shows an OK dialog with MarkLogBackListener. When the view is already hidden, the
	 * failure passes without notice.
	 */
	static void showLoadError(UserMarkLogActivity activity) {
		if (activity.loadingView.isShown()) {
			activity.loadingView.setVisibility(View.GONE);
			DialogHelper.showOkDialog(activity, activity.getResources().getString(R.string.str_warning),
					activity.getResources().getString(R.string.str_something_goes_wrong),
					new MarkLogBackListener(activity));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed runs first, so the fragment pop has already happened; once no detail
		// fragment remains on the back stack, the list title returns.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			titleView.setText(getResources().getString(R.string.str_activity_log));
		}
	}

	int pendingCount;

	@Override
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.v_button_back:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_mark_log_activity);
		backButton = findViewById(R.id.v_button_back);
		titleView = (TextView) findViewById(R.id.tv_user_mark_title_header);
		noDataView = findViewById(R.id.v_no_data);
		loadingView = findViewById(R.id.v_loading);
		listView = (PullToRefreshListView) findViewById(R.id.lv_user_mark);
		pointsView = (TextView) findViewById(R.id.tv_point);
		usedPointsView = (TextView) findViewById(R.id.tv_point_used);
		remainPointsView = (TextView) findViewById(R.id.tv_point_remain);
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new MarkLogRefreshListener(this));
		listView.setOnLastItemVisibleListener(new MarkLogLastItemListener(this));
		listView.setOnItemClickListener(this);

		// The points header reads the cached profile, not the response. Remaining is points minus
		// presentPoint: 500 with 120 used shows 380.
		loadMarkLog();
		UserProfileDTO profile = UserAccountHelper.getInstance(getApplicationContext()).profile;
		pointsView.setText(profile.getPoints() + "");
		usedPointsView.setText(profile.getPresentPoint() + "");
		remainPointsView.setText((profile.getPoints() - profile.getPresentPoint()) + "");

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		titleView.setText(getResources().getString(R.string.str_detailed_activity_log));
		// position - 1 maps the list row to the adapter group, so row 1 is group 0.
		String item = logAdapter.getGroup(position - 1).getCreateDate();
		UserMarkLogDetailFragment fragment = new UserMarkLogDetailFragment();
		long timestamp;
		// The group's creation date is parsed and divided by 1000 before going to the fragment
		// through setUserId.
		timestamp = FormatUtils.parseJsonDate(item) / 1000;
		fragment.setUserId(timestamp);
		// The detail fragment replaces the container and joins the back stack, so Back returns to
		// the list with the pop animations.
		getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit)
				.replace(R.id.fl_container_user_mark_log, fragment).addToBackStack(null).commit();
	}

	final void loadMarkLog() {
		if (markLogLoader == null) {
			markLogLoader = new FPointGroupRequest(getApplicationContext());
		}
		loading = true;
		markLogLoader.setListener(new PointGroupResultCallback(this));
		markLogLoader.setListener(new MarkLogActionCallback(this));
		// The loader is created once; requests always use the signed-in userId and the app's
		// secure key.
		markLogLoader.loadGroups(pageOffset, pageSize, UserAccountHelper.getInstance(getApplicationContext()).userId,
				AppManager.getInstance().getSecureKey());
	}
}
