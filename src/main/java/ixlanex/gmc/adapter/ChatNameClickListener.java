/*
 * Opens the sender's profile when the name on a chat row is tapped. The position is taken from the
 * view's tag to find the message. The intent for UserDetailActivity carries that message's sender
 * id.
 */
package ixlanex.gmc.adapter;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.user.UserDetailActivity;

final class ChatNameClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    ChatNameClickListener(ChatAdapter adapter) {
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
