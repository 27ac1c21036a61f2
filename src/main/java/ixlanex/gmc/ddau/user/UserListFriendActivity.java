/*
 * Shows a user's friends and, on the signed-in user's own profile, also invite and recommend
 * lists. All three lists live in ListUserFragment instances, and their presenters and paging are
 * set here. onCreate configures each fragment that the layout provides. It then compares the
 * profile ID with the signed-in account ID to choose which header, sections and hint are shown.
 * The two toggles swap friendLayout and inviteLayout, and each switch clears the search box.
 * reloadLists and filterLists act on whichever section is visible: the friend list when
 * friendLayout is visible, otherwise the invite and recommend lists together.
 */
package ixlanex.gmc.ddau.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.FriendUserLoader;
import ixlanex.gmc.ddau.loader.ListUserLoader;
import ixlanex.gmc.ddau.loader.UserLoader;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.UserAccountHelper;

public class UserListFriendActivity extends TrackedActivity implements View.OnClickListener {

	private View backButton;
	private ToggleButton friendToggle;
	private ToggleButton inviteToggle;
	private View optionButton;
	private TextView headerText;

	private LinearLayout headerLayout;
	private LinearLayout friendLayout;
	private LinearLayout inviteLayout;

	EditText searchInput;
	ImageView clearButton;

	private TextView findFriendHint;
	
	private ListUserFragment friendFragment;
	private ListUserFragment inviteFragment;
	private ListUserFragment recommendFragment;
	

	private UserProfileDTO user;
	
	/**
	 * Set to true on every tab switch, right before the search box is cleared.
	 */
	boolean searching = false;
	
	// Refresh the visible user lists
	public final void reloadLists() {
		// The visibility of friendLayout serves as the record of which tab is current.
		if (this.friendLayout.getVisibility() == View.VISIBLE) {
			this.friendFragment.showUsers();
		} else {
			this.inviteFragment.showUsers();
			this.recommendFragment.showUsers();
		}
	}
	
	// Set the height of the invite list frame
	public final void setInviteHeight(int value) {
		((FrameLayout) findViewById(R.id.ll_fm_user_list_friend_invite)).getLayoutParams().height = value;
	}
	
	
	// Filter the visible user lists by the search text
	public final void filterLists() {
		if (this.friendLayout.getVisibility() == View.VISIBLE) {
			// The search text is lowercased before it is passed on, and each list gets the same
			// lowercased value.
			this.friendFragment.filterUsers(this.searchInput.getText().toString().toLowerCase());
		} else {
			this.inviteFragment.filterUsers(this.searchInput.getText().toString().toLowerCase());
			this.recommendFragment.filterUsers(this.searchInput.getText().toString().toLowerCase());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.v_button_back_user_listfriend:
				this.onBackPressed();
				break;
			case R.id.bt_user_list_friend_friend:
				// The search text is cleared on every switch, so a filter typed for one section
				// does not carry over to the other.
				this.searching = true;
				this.searchInput.setText("");
				
				// Both toggle states are forced, so exactly one stays checked even when the active
				// toggle is clicked again.
				this.friendToggle.setChecked(true);
				this.inviteToggle.setChecked(false);

				this.inviteLayout.setVisibility(View.INVISIBLE);
				this.friendLayout.setVisibility(View.VISIBLE);

				break;
			case R.id.bt_user_list_friend_invite:
				this.searching = true;
				this.searchInput.setText("");
				
				this.inviteToggle.setChecked(true);
				this.friendToggle.setChecked(false);

				this.friendLayout.setVisibility(View.INVISIBLE);
				this.inviteLayout.setVisibility(View.VISIBLE);

				break;
			case R.id.tv_user_list_friend_hint:
				// Opens the separate screen for searching users by text.
				Intent newIntent = new Intent(this, UserListFriendFindFriendActivity.class);
				startActivity(newIntent);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_friend_activity);

		// Get object from intent
		this.user = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);

		this.backButton = findViewById(R.id.v_button_back_user_listfriend);

		this.headerLayout = (LinearLayout) findViewById(R.id.ll_list_users_friend_header);
		this.headerText = (TextView) findViewById(R.id.tv_list_users_friend_header);
		this.friendToggle = (ToggleButton) findViewById(R.id.bt_user_list_friend_friend);
		this.inviteToggle = (ToggleButton) findViewById(R.id.bt_user_list_friend_invite);
		this.optionButton = findViewById(R.id.v_button_option_user_listfriend);

		this.searchInput = (EditText) findViewById(R.id.et_find_user);
		this.clearButton = (ImageView) findViewById(R.id.iv_button_clear);
		this.clearButton.setVisibility(View.GONE);

		this.findFriendHint = (TextView) findViewById(R.id.tv_user_list_friend_hint);

		this.friendLayout = (LinearLayout) findViewById(R.id.ll_user_list_friend_friend);
		this.inviteLayout = (LinearLayout) findViewById(R.id.ll_user_list_friend_invite);

		// Each fragment is configured only if the layout contains it, so a layout without one of
		// them does not fail here.
		this.friendFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(
				R.id.fragment_list_users_friend);
		if (this.friendFragment != null) {
			this.friendFragment.showEmptyState();
			// The friend list is loaded for the profile being viewed, which requires the intent to
			// carry a user profile. It gets a paging value of 20, while the other two lists get
			// 10.
			this.friendFragment.presenter = new FriendUserLoader(this.friendFragment, user.getID(), true, "");
			this.friendFragment.updatePaging(20, true);
		}

		this.inviteFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(
				R.id.fragment_user_list_friend_invite);
		if (this.inviteFragment != null) {
			this.inviteFragment.showEmptyState();
			// The invite and recommend lists get presenters that take no user ID.
			this.inviteFragment.presenter = new ListUserLoader(this.inviteFragment);
			this.inviteFragment.updatePaging(10, true);
		}

		this.recommendFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(
				R.id.fragment_user_list_friend_recommend);
		if (this.recommendFragment != null) {
			this.recommendFragment.showEmptyState();
			this.recommendFragment.presenter = new UserLoader(this.recommendFragment);
			this.recommendFragment.updatePaging(10, true);
		}
		
		// When the profile is not the signed-in user's, the header toggles, the invite section and
		// the find-friend hint are hidden, and only the static header text is shown. On the user's
		// own profile, the toggles, the friend section and the hint are shown.
		if (user.getID() != UserAccountHelper.getInstance(getApplicationContext()).userId) {

			this.headerLayout.setVisibility(View.GONE);
			this.inviteLayout.setVisibility(View.GONE);
			this.findFriendHint.setVisibility(View.GONE);

			this.headerText.setVisibility(View.VISIBLE);
		} else {
			this.headerLayout.setVisibility(View.VISIBLE);
			this.friendLayout.setVisibility(View.VISIBLE);
			this.findFriendHint.setVisibility(View.VISIBLE);
			this.headerText.setVisibility(View.GONE);
		}

		this.backButton.setOnClickListener(this);
		this.optionButton.setOnClickListener(this);

		// Typing and the clear button are handled by separate listener classes that receive this
		// activity.
		this.searchInput.addTextChangedListener(new FriendSearchWatcher(this));
		this.clearButton.setOnClickListener(new ClearSearchClickListener(this));

		this.findFriendHint.setOnClickListener(this);

		this.friendToggle.setOnClickListener(this);
		this.inviteToggle.setOnClickListener(this);
		
		// Default check value
		this.friendToggle.setChecked(true);
		this.inviteToggle.setChecked(false);
	}
}
