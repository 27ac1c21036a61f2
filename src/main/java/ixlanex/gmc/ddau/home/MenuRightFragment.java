package ixlanex.gmc.ddau.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import ixlanex.gmc.ddau.NotificationActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.user.UserListBookmarkActivity;
import ixlanex.gmc.ddau.user.UserListFriendActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListGroupMessageActivity;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Right drawer of the home screen: the signed-in user's card and counters, rows to the user's
 * screens, and log in or log out. Pulling it down reloads the profile.
 */
public final class MenuRightFragment extends Fragment implements View.OnClickListener {

	MenuRightListener rightListener;
	PullToRefreshScrollView refreshLayout;
	private View userLayout;
	private View loginRow;
	private View logoutRow;
	private ImageView avatarView;
	private TextView nameView;
	private TextView levelView;
	private TextView pointView;
	private TextView notificationCountView;
	private TextView messageCountView;

	/**
	 * Shows the loaded profile on the card; does nothing while no profile is loaded.
	 */
	static void reloadProfile(MenuRightFragment fragment) {
		UserProfileDTO profile = UserAccountHelper.getInstance(fragment.getActivity()).profile;
		if (profile == null || fragment.nameView == null) {
			return;
		}
		UserAccountHelper.getInstance(fragment.getActivity()).loadAvatar(fragment.avatarView);
		fragment.nameView.setText(profile.getName());
		fragment.levelView.setText(profile.getLevelName());
		fragment.pointView.setText(String.valueOf(profile.getPoints()));
		fragment.refreshCounters();
	}

	public final void setListener(MenuRightListener listener) {
		rightListener = listener;
	}

	/**
	 * Asks for the profile again; MenuDataLoadListener ends the pull and redraws when it arrives.
	 */
	final void loadMenuData() {
		UserAccountHelper helper = UserAccountHelper.getInstance(getActivity());
		if (helper.isLoggedIn()) {
			helper.profileChangeListener = new MenuDataLoadListener(this);
			helper.refreshProfile(helper.userId, getActivity());
		} else {
			refreshLayout.onRefreshComplete();
		}
	}

	/**
	 * Signed in shows the card and the log-out row; signed out shows only the log-in row.
	 */
	final void updateMenuViews() {
		if (userLayout == null) {
			return;
		}
		boolean loggedIn = UserAccountHelper.getInstance(getActivity()).isLoggedIn();
		userLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		logoutRow.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		loginRow.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
	}

	/**
	 * Points and level change after the user acts, so the profile is read again.
	 */
	public final void refreshMissions() {
		if (UserAccountHelper.getInstance(getActivity()).isLoggedIn()) {
			loadMenuData();
		}
	}

	public final void showUserInfo() {
		updateMenuViews();
		reloadProfile(this);
	}

	public final void refresh() {
		showUserInfo();
	}

	/**
	 * Shows the unread notification and message totals of the profile; zero hides a counter.
	 */
	public final void refreshCounters() {
		UserProfileDTO profile = UserAccountHelper.getInstance(getActivity()).profile;
		if (profile == null || notificationCountView == null) {
			return;
		}
		showCount(notificationCountView, profile.getNotificationTotal());
		showCount(messageCountView, profile.getMessageTotal());
	}

	private static void showCount(TextView view, int count) {
		view.setText(String.valueOf(count));
		view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onClick(View v) {
		UserAccountHelper helper = UserAccountHelper.getInstance(getActivity());
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ll_menu_login:
			if (rightListener != null) rightListener.onItemsRefreshed();
			return;
		case R.id.ll_menu_logout:
			if (rightListener != null) rightListener.onLoadingStarted();
			updateMenuViews();
			return;
		case R.id.ll_menu_user_info:
			intent = new Intent(getActivity(), UserDetailActivity.class);
			intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, helper.userId);
			break;
		case R.id.ll_menu_notification:
			// The unread total is cleared once the list is opened.
			if (helper.profile != null) helper.profile.setNotificationTotal(0);
			refreshCounters();
			if (rightListener != null) rightListener.onCheckinUpdated();
			intent = new Intent(getActivity(), NotificationActivity.class);
			break;
		case R.id.ll_menu_message:
			if (helper.profile != null) helper.profile.setMessageTotal(0);
			refreshCounters();
			intent = new Intent(getActivity(), UserListGroupMessageActivity.class);
			break;
		case R.id.ll_menu_friend:
			intent = new Intent(getActivity(), UserListFriendActivity.class);
			break;
		case R.id.ll_menu_bookmark:
			intent = new Intent(getActivity(), UserListBookmarkActivity.class);
			break;
		}
		// The friend and bookmark screens read the profile, so they wait for it to load.
		if (intent == null || !helper.isLoggedIn() || helper.profile == null) {
			return;
		}
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY, helper.profile);
		startActivity(intent);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.menu_right_fragment, null);
		refreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.sv_menu_right);
		refreshLayout.setOnRefreshListener(new MenuRefreshListener(this));
		refreshLayout.setOnPullEventListener(new MenuPullEventListener(this));
		userLayout = rootView.findViewById(R.id.ll_menu_user_info);
		loginRow = rootView.findViewById(R.id.ll_menu_login);
		logoutRow = rootView.findViewById(R.id.ll_menu_logout);
		avatarView = (ImageView) rootView.findViewById(R.id.iv_avatar);
		nameView = (TextView) rootView.findViewById(R.id.tv_username);
		levelView = (TextView) rootView.findViewById(R.id.tv_menu_level);
		pointView = (TextView) rootView.findViewById(R.id.tv_menu_point);
		notificationCountView = (TextView) rootView.findViewById(R.id.tv_menu_count_notification);
		messageCountView = (TextView) rootView.findViewById(R.id.tv_menu_count_message);
		int[] rows = { R.id.ll_menu_login, R.id.ll_menu_logout, R.id.ll_menu_user_info, R.id.ll_menu_notification,
				R.id.ll_menu_message, R.id.ll_menu_friend, R.id.ll_menu_bookmark };
		for (int id : rows) {
			rootView.findViewById(id).setOnClickListener(this);
		}
		updateMenuViews();
		return rootView;
	}
}
