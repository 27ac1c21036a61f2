/*
 * Lists the bookmark groups of the user profile passed in the intent, using a fragment from the
 * layout. The add button is hidden unless the profile is the signed-in user's. Groups load through
 * BookmarkGroupLoader into UserBookmarkListListener. Opening a group starts
 * BookmarkListObjectBookmarkActivity with request code 25; its result updates the group's count in
 * the fragment. A create-group popup with a click-blocking overlay is shown and hidden by the
 * show/hide methods, and back closes the popup before popping fragments.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.bus.bookmark.BookmarkGroupLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.bookmark.BookmarkCreateGroupBookmarkFragment;
import ixlanex.gmc.ddau.bookmark.BookmarkListBookmarkGroupFragment;
import ixlanex.gmc.ddau.bookmark.BookmarkListObjectBookmarkActivity;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class UserListBookmarkActivity extends TrackedActivity implements
		View.OnClickListener {

	private TextView mTvTitleHeader;
	private View mVButtonBack, mVButtonOption;
	private LinearLayout mLLPopupCreateGroupBookmark;
	private View mVPreventClickUnderLayer;

	private BookmarkCreateGroupBookmarkFragment fgCreateGroupBookmark;

	private BookmarkGroupLoader groupRequest;
	BookmarkListBookmarkGroupFragment fgBookmark;

	List<BookmarkGroupDTO> groups;
	
	private UserProfileDTO userProfile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_bookmark_activity);
		
		userProfile = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);

		fgBookmark = (BookmarkListBookmarkGroupFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_list_bookmark_of_place);
		
		// Viewing someone else's groups hides the add button.
		if (userProfile.getID() != UserAccountHelper.getInstance(getApplicationContext()).userId)
		{
			fgBookmark.hideAddButton();
		}
		
		// Turns off selection in the group fragment; taps go to UserBookmarkGroupListener.
		fgBookmark.setSelectable(Boolean.valueOf(false));
		fgBookmark.setListener(new UserBookmarkGroupListener (this));
		
		// Runs before the header and popup views are looked up, so anything the result listener
		// touches must not rely on them too early.
		loadBookmarkGroups();

		mTvTitleHeader = (TextView) findViewById(R.id.tv_title_header);
		mVButtonBack = findViewById(R.id.v_button_back);
		mVButtonOption = findViewById(R.id.v_button_option);
		mLLPopupCreateGroupBookmark = (LinearLayout) findViewById(R.id.ll_popup_create_group_bookmark_user);
		mVPreventClickUnderLayer = findViewById(R.id.v_prevent_click_under_layer);
		// The popup and overlay start hidden.
		hideCreateGroupPopup();

		mVButtonBack.setOnClickListener(this);
		mVButtonOption.setOnClickListener(this);
		mVPreventClickUnderLayer.setOnClickListener(this);
		// set title
		mTvTitleHeader.setText("Danh sách bộ sưu tập");
		mVButtonOption.setVisibility(View.INVISIBLE);

	}
	
	/**
	 * The loader is created once and reused; the listener is replaced on each call.
	 */
	public final void loadBookmarkGroups()
	{
		if (groupRequest == null)
			groupRequest = new BookmarkGroupLoader(this);
		
		groupRequest.setListener(new UserBookmarkListListener(this));
		groupRequest.loadGroups(userProfile.getID(), AppManager.getInstance()
				.getSecureKey());
	}
	
	/**
	 * Passes the group, the profile and the list position; the child returns the position with its
	 * new count under the same result code.
	 */
	public final void openBookmarkGroup(
			BookmarkGroupDTO group, int position) {

		Intent intent = new Intent(this,
				BookmarkListObjectBookmarkActivity.class);
		intent.putExtra("EXTRA_BOOKMARK_GROUP",
				group);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY,
				userProfile);
		intent.putExtra("POSITION_DELETED",
				position);
		
		startActivityForResult(intent,
				25);
	}
	
	public final void showCreateGroupPopup() {
		mLLPopupCreateGroupBookmark.setVisibility(View.VISIBLE);
		mVPreventClickUnderLayer.setVisibility(View.VISIBLE);

		// Looks up the fragment on first use only and keeps it afterwards.
		if (fgCreateGroupBookmark == null)
			fgCreateGroupBookmark = (BookmarkCreateGroupBookmarkFragment) getSupportFragmentManager()
					.findFragmentById(R.id.fragment_create_group_bookmark_user);

		// Mode 0 is set each time the popup opens, with a fresh listener that refreshes the list
		// after a group is created.
		fgCreateGroupBookmark.setMode(0);
		fgCreateGroupBookmark.setCreatedListener(new UserBookmarkRefreshListener(this));
	}

	public final void hideCreateGroupPopup() {
		mLLPopupCreateGroupBookmark.setVisibility(View.GONE);
		mVPreventClickUnderLayer.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Ignores cancelled results; a RESULT_OK result must carry both extras, which feed the
		// count update.
		if (requestCode == 25) {
			if (resultCode == Activity.RESULT_OK) {
				fgBookmark.updateGroupPlaceCount(
						data.getExtras()
						.getInt("POSITION_DELETED"),
						data.getExtras()
						.getInt("NUMBER_IN_POSITION_DELETED"));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the popup first, then pops a fragment while more than one is stacked, and
		// only then leaves the activity.
		if (mLLPopupCreateGroupBookmark.getVisibility() == View.VISIBLE) {
			hideCreateGroupPopup();
		} else if (fgBookmark.getFragmentManager()
				.getBackStackEntryCount() > 1) {
			fgBookmark.getFragmentManager().popBackStackImmediate();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_button_back:
		// Tapping the overlay behaves like back, so it closes an open popup.
		case R.id.v_prevent_click_under_layer:
			onBackPressed();
			break;
		}
	}
}
