/*
 * Opens the profile screen of a chat message's sender when its avatar is tapped. The row position
 * stored in the tapped view's tag is used to look up the message in the adapter. Its sender id is
 * passed under UserDetailActivity's profile id extra.
 */
package ixlanex.gmc.adapter;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.user.UserDetailActivity;

final class ChatAvatarClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    ChatAvatarClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();

        Intent userDetailActivity = new Intent(adapter.inflater.getContext(), UserDetailActivity.class);
        userDetailActivity.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY,
                adapter.getMessage(position).getFromUserID());

        adapter.inflater.getContext().startActivity(userDetailActivity);
    }
}
