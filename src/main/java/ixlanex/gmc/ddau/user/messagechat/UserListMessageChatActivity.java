package ixlanex.gmc.ddau.user.messagechat;

import android.os.Bundle;
import android.view.View;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;

/**
 * Hosts one chat, reusing the group-message layout. The target comes from the intent's extras. A
 * missing FriendId reads as 0, avatar and name default to empty strings, and mode defaults to 1.
 */
public class UserListMessageChatActivity extends TrackedActivity implements View.OnClickListener {

	private View backButton;
	private MessageChatFragment chatFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_group_message_activity);
		backButton = findViewById(R.id.v_button_back_user_listbadge);
		backButton.setOnClickListener(this);
		// Only on first creation. After a restore the fragment manager re-adds the fragment
		// itself, so adding it here again would stack a second copy.
		if (savedInstanceState == null) {
			chatFragment = new MessageChatFragment();
			chatFragment.setTargetUserId(getIntent().getExtras().getInt(
					"FriendId"));
			chatFragment.setTargetAvatar(getIntent().getExtras().getString(
					"FriendAvatar", ""));
			chatFragment.setTargetName(getIntent().getExtras().getString(
					"FriendName", ""));
			chatFragment.setMode(getIntent().getExtras().getInt(
					"FriendFromType", 1));
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_container_group_message, chatFragment).commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.v_button_back_user_listbadge:
				onBackPressed();
				break;
			default:
				break;
		}
	}
}
