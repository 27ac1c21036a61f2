/*
 * Handles a tap on a row's answer button by showing a dialog with two choices, accept and ignore.
 * FriendRequestDialogListener turns the chosen index into the matching relationship request for
 * the tapped row.
 */
package ixlanex.gmc.adapter;

import android.app.AlertDialog;
import android.view.View;

import ixlanex.gmc.ddau.R;

final class AnswerRequestClickListener implements View.OnClickListener {
    final UserFriendAdapter adapter;

    AnswerRequestClickListener(UserFriendAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public void onClick(View v) {
		UserFriendViewHolder holder = (UserFriendViewHolder) v
				.getTag();
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setTitle(adapter.activity.getResources().getString(R.string.str_options));
		// Item order matters: the dialog listener treats index 0 as accept and index 1 as ignore.
		builder.setItems(new CharSequence[] {adapter.activity.getResources().getString(
				R.string.str_accept_friend_request),adapter.activity.getResources().getString(
                R.string.str_ignore_friend_request) }, new FriendRequestDialogListener(adapter,holder,holder.position));

		builder.show();
	}

}
