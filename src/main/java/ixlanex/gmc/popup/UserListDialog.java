/*
 * Full-screen dialog that lists users page by page and acts as the UserListView a UserListLoader
 * fills. startUserLoad or startUserSearch shows the loading state, creates a contact or keyword
 * loader, and resets paging, which starts the first load. The loader then calls setUsers,
 * appendUsers, onPageLoaded or onPageEmpty, and reads paging through getPageIndex and getPageSize.
 * A footer row asks for the next page, and tapping a user opens their profile.
 */
package ixlanex.gmc.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter.UserFriendAdapter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.ddau.loader.ContactListLoader;
import ixlanex.gmc.ddau.loader.ContactUserLoader;
import ixlanex.gmc.ddau.loader.UserListLoader;
import ixlanex.gmc.ddau.loader.UserListView;

public final class UserListDialog extends Dialog implements View.OnClickListener, UserListView {

	public LinearLayout footerView;
	
	/**
	 * Null until setUsers first runs. appendUsers adds to it, and item clicks index into it.
	 */
	List<UserBasicWithFriendDTO> users;
	
	private ListView userList;
	public UserFriendAdapter userAdapter;
	
	private RelativeLayout dismissLayout;
	private LinearLayout rootLayout;
	private TextView titleText;
	private FrameLayout fragmentContainer;
	
	private LinearLayout loadingLayout;
	private ProgressBar progressBar;
	
	private Activity activity;
	
	private UserListDialog(Activity parent) {
		super(parent);
		
		activity = parent;
	}
	
	public static UserListDialog create(Activity parent)
	{
		return new UserListDialog(parent);
	}
	
	/**
	 * Swaps in an adapter built with a null list and drops the footer, so no earlier rows or
	 * load-more row stay visible while a new load runs. It uses userList, so it works only after
	 * onCreate.
	 */
	private void showLoading()
	{
		//UI
		userAdapter = new UserFriendAdapter(activity , null);
		userList.setAdapter(userAdapter);
		
		removeFooter();
		
		if (loadingLayout != null)
			loadingLayout.setVisibility(View.VISIBLE);
	}
	
	private void removeFooter() {
		//remove footer
		userList.removeFooterView(footerView);
	}
				
	/**
	 * Starts the profile screen without dismissing this dialog.
	 */
	public final void openUserDetail(int userId)
	{
		// Go to user detail page
		Intent detailPage = new Intent(activity,UserDetailActivity.class);
		detailPage.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
		activity.startActivity(detailPage);
	}
	
	//Data Loading
	public UserListLoader pendingRequest;
	
	public final void startUserLoad(int totalUser, int totalFriend)
	{
		showLoading();
		
		// The loader must be assigned before resetPaging, because resetPaging is what starts it at
		// page 0.
		pendingRequest = new ContactListLoader(this, totalUser, totalFriend);
		
		resetPaging(true);
	}
	
	/**
	 * Same flow as startUserLoad, but with a ContactUserLoader that also carries the keyword.
	 */
	public final void startUserSearch(int totalUser, int totalFriend, String keyword)
	{
		showLoading();
		
		pendingRequest = new ContactUserLoader(this, totalUser, totalFriend, keyword);
		
		resetPaging(true);
	}
	
	// Paging Info
	public int pageSize;
	public int currentPage;
	public boolean hasMore;
	/**
	 * Every call restarts at page 0 with a page size of 10, then runs the pending loader at once.
	 * Passing false also removes the footer.
	 */
	public final void resetPaging(Boolean hasMore) {
		pageSize = 10;

		// reset current page index
		currentPage = 0;

		// this view contains load more footer?
		this.hasMore = hasMore;
		if (!hasMore) {
			removeFooter();
		}

		if (pendingRequest != null) {
			pendingRequest.load();
		}
	}
	
	@Override
	public final List<UserBasicWithFriendDTO> getUsers() {
		return users;
	}

	@Override
	public final void setUsers(List<UserBasicWithFriendDTO> pUsers) {
		// Keeps the list the loader delivered as users; appendUsers and item clicks work on it
		// afterwards.
		users = pUsers;
		try {
			if (loadingLayout != null) {
				loadingLayout.setVisibility(View.INVISIBLE);
			}

			userAdapter = new UserFriendAdapter(activity, users);

			// Load more
			LayoutInflater inflater = activity.getLayoutInflater();
			// The footer is inflated only once per list; later setUsers calls keep the existing
			// one.
			if (userList.getFooterViewsCount() == 0) {
				footerView = (LinearLayout) inflater.inflate(
						R.layout.place_item_list_footer, null);
				// onClick matches this id to load the next page.
				footerView.setId(123456789);
				footerView.setOnClickListener(this);

				userList.addFooterView(footerView);
			}

			// The adapter is attached after the footer is added, so the footer row is part of the
			// list from the start.
			userList.setAdapter(userAdapter);
		} catch (Exception ex) {
			// If anything above throws, the error is logged and the new adapter is still attached,
			// unless it already is.
			Log.e("UserListDialog", "Could not show user list", ex);
			if (userList != null && userList.getAdapter() != userAdapter) {
				userList.setAdapter(userAdapter);
			}
		}
	}

	@Override
	public final void appendUsers(List<UserBasicWithFriendDTO> pUsers) {
		// setUsers must have run first, since users starts null. New rows go into users, the list
		// handed to the adapter in setUsers, and notifyDataSetChanged asks the list to redraw.
		users.addAll(pUsers);
		userAdapter.notifyDataSetChanged();
	}

	@Override
	public final int getPageIndex() {
		return currentPage;
	}

	@Override
	public final int getPageSize() {
		return pageSize;
	}

	@Override
	public final Activity getHostActivity() {
		return activity;
	}

	@Override
	public final void onPageLoaded() {
		removeFooter();
	}

	/**
	 * Besides dropping the footer, this hides the loading view, which setUsers would otherwise
	 * hide.
	 */
	@Override
	public final void onPageEmpty() {
		if (loadingLayout != null)
			loadingLayout.setVisibility(View.INVISIBLE);
		
		//remove footer
		removeFooter();
	}
	
	@Override
	public final void show() {
		super.show();
		// A transparent window stretched to MATCH_PARENT makes the dialog's own layout fill the
		// screen.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams params = getWindow().getAttributes();
		
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		
		getWindow().setAttributes(params);
	}

	/**
	 * The footer tap raises currentPage before load, so the loader reads the new index through
	 * getPageIndex. While the loader reports loading, taps do nothing.
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case 123456789:
			if (!pendingRequest.isLoading()) {
				++currentPage;
				pendingRequest.load();
			}
			break;
		// Taps outside the list area, on rl_dismiss, close the dialog.
		case R.id.rl_dismiss:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_list_user);
		
		dismissLayout = (RelativeLayout) findViewById(R.id.rl_dismiss);
		rootLayout = (LinearLayout) findViewById(R.id.ll_root_List_user);
		titleText = (TextView) findViewById(R.id.tv_title_popup);
		fragmentContainer = (FrameLayout) findViewById(R.id.fl_fragment_list_review);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		userList = (ListView) findViewById(R.id.lv_list_user);
		
		//Closing
		dismissLayout.setOnClickListener(this);
		
		//Open user detail
		userList.setOnItemClickListener(new UserItemClickListener(this));
	}

}
