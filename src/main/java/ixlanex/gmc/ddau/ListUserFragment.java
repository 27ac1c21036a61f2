/*
 * Shows users that a UserListLoader presenter delivers page by page, with a tappable footer for
 * more pages and local filtering by name. The first page arrives through onUsersLoaded or
 * setUsers, which rebuild the adapter via showUsers. Later pages come through appendUsers, which
 * adds to the same list. All of these use listView, so onCreateView has to run first. page and
 * totalCount are the shared paging state: updatePaging resets them and loadMore advances page.
 */
package ixlanex.gmc.ddau;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter.UserFriendAdapter;
import ixlanex.gmc.ddau.loader.ListUserLoader;
import ixlanex.gmc.ddau.loader.UserListLoader;
import ixlanex.gmc.ddau.loader.UserListView;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.user.UserListFriendActivity;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.util.FormatUtils;

/**
 * User list driven by a UserListLoader presenter, which reads paging state back through getPageIndex
 * and getPageSize. Views are inflated without a parent, hence the lint suppression.
 */
@SuppressLint("InflateParams") public class ListUserFragment extends Fragment implements UserListView{
	
	/**
	 * Read only by showUsers, so enableFriendMode must be called before the adapter is built for
	 * points to show.
	 */
	private boolean friendMode = false;
	
	public final void enableFriendMode() {
		friendMode = true;
	}
	
	List<UserBasicWithFriendDTO> users;
	List<UserBasicWithFriendDTO> filteredUsers;
	
	private int totalCount;
	public boolean hasMore;
	private int page;
	
	private View rootView;
	
	private ListView listView;
	public UserFriendAdapter userAdapter;
	public LinearLayout footerView;
	private LinearLayout loadingView;
	
	public UserListLoader presenter;
	boolean loaded;
	
	public final void openUserDetail(int userProfileId)
	{
		Intent intent = new Intent(getActivity(), UserDetailActivity.class);
        intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userProfileId);
        startActivity(intent);
	}
	
	/**
	 * Restarts at page 0 and triggers a load. hasMore is unboxed, so null throws; when it is false
	 * the footer is removed and no further page can be requested.
	 */
	public final void updatePaging(int totalCount, Boolean hasMore) {
		this.totalCount = totalCount;
		this.page = 0;
		this.hasMore = hasMore;
		if (!hasMore)
		{
			removeFooter();
		}
		if (presenter != null) presenter.load();
	}
	
	public final void filterUsers(String query) {
		filteredUsers = new ArrayList<UserBasicWithFriendDTO>();
		// Names pass through FormatUtils.removeAccents after lowercasing, but the query is used as
		// given, so it must already be in that form. An empty query keeps every user, since
		// indexOf of an empty string is 0.
		for (UserBasicWithFriendDTO user : users) {	
			if (FormatUtils.removeAccents(user.getName().toLowerCase()).indexOf(query) >= 0 || FormatUtils.removeAccents(user.getUserName().toLowerCase()).indexOf(query) >= 0) {
				filteredUsers.add(user);
			}
		}
		this.userAdapter = new UserFriendAdapter(getActivity(), filteredUsers);
		this.listView.setAdapter(userAdapter);
		// Clearing loaded and dropping the footer keeps the filtered view from offering more
		// pages.
		loaded = false;
		removeFooter();
	}
	
	public final void setUsers(List<UserBasicWithFriendDTO> users) {
		this.users = users;
		// users is stored before the try, so if the view does not exist yet and showUsers throws,
		// the list is still kept.
		try {
			if (this.loadingView != null) this.loadingView.setVisibility(View.INVISIBLE);
			showUsers();
		} catch(Exception ignore){}
	}

	@Override 
	public final List<UserBasicWithFriendDTO> getUsers() {
		return users;
	}

	public final void onUsersLoaded(List<UserBasicWithFriendDTO> users) {
		setUsers(users);
		
	}

	public final void showUsers() {
		this.userAdapter = new UserFriendAdapter(getActivity(), users);
		this.userAdapter.setShowPoints(friendMode);
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// The footer is added only when none is attached, so repeated calls never stack footers.
		// It goes in before setAdapter, which older ListView versions require.
		if (this.listView.getFooterViewsCount() == 0)
		{
			this.footerView = (LinearLayout) inflater.inflate(R.layout.place_item_list_footer, null);
			this.listView.addFooterView(this.footerView);
			this.footerView.setOnClickListener(new UserListActionClickListener(this));
		}
		this.listView.setAdapter(this.userAdapter);
		loaded = true;
		// The host activity must be a UserListFriendActivity here, otherwise the cast throws.
		if (presenter instanceof ListUserLoader && users.size() <= 3)
		{
			UserListFriendActivity activity = (UserListFriendActivity)getActivity();
			ListAdapter adapter = this.listView.getAdapter(); 
			// Sizes the invite area from the measured list height
	        this.listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	        // getAdapter returns the footer-wrapped adapter, so the count includes the footer.
	        // Example: 2 users plus 1 footer, measured height 100 and divider 2 give 100*3 + 2*3 =
	        // 306, and the invite area gets 612.
	        int totalHeight = this.listView.getMeasuredHeight() * adapter.getCount() + (this.listView.getDividerHeight() * (adapter.getCount()));
	        
			activity.setInviteHeight(totalHeight * 2);
		}
	}

	@Override
	public final void appendUsers(List<UserBasicWithFriendDTO> users) {
		// Extends the list already in users and refreshes the existing adapter, so showUsers must
		// have run first.
		this.users.addAll(users);
		this.userAdapter.notifyDataSetChanged();
	}
	
	public final void showEmptyState() {
		// An adapter over null clears the rows; the footer is removed and the loading view is made
		// visible.
		this.userAdapter = new UserFriendAdapter(getActivity(), null);
		this.listView.setAdapter(this.userAdapter);
		removeFooter();
		if (this.loadingView != null) {
			this.loadingView.setVisibility(View.VISIBLE);
		}
	}
	
	public final void removeFooter() {
		this.listView.removeFooterView(footerView);
	}
	
	/**
	 * page advances only while the presenter is not loading. presenter must be set here, unlike
	 * in updatePaging.
	 */
	public final void loadMore() {
		if (!presenter.isLoading()) {
			page++;
			presenter.load();
		}
	}
	
	@Override
	public final int getPageIndex() {
		return page;
	}
	
	@Override
	public final int getPageSize() {
		return totalCount;
	}
	
	@Override
	public final Activity getHostActivity() {
		return getActivity();
	}
	
	@Override
	public final void onPageLoaded() {
		removeFooter();
	}
	
	/**
	 * An empty page hides the loading view again, which showEmptyState made visible, and removes
	 * the footer like onPageLoaded.
	 */
	@Override
	public final void onPageEmpty() {
		if (this.loadingView != null) {
			this.loadingView.setVisibility(View.INVISIBLE);
		}
		removeFooter();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	public ListUserFragment() {
		super();

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		this.rootView = inflater.inflate(R.layout.user_list_user_fragment, null);
		this.rootView.setBackgroundColor(Color.WHITE);
		
		this.listView = (ListView) rootView.findViewById(R.id.lv_list_user);
		this.listView.setOnItemClickListener(new UserItemClickListener(this));
		
		this.loadingView = (LinearLayout) this.rootView.findViewById(R.id.ll_loading);
		
		return rootView;
	}
	
	@Override
	public void onDetach() {
		
		super.onDetach();
	}

}
