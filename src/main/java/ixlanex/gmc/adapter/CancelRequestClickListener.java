/*
 * Handles a tap on a row's wait button by offering one choice, cancelling the friend request.
 * UnfriendDialogListener carries it out through the same delete path used for unfriending.
 */
package ixlanex.gmc.adapter;

import android.app.AlertDialog;
import android.view.View;

import ixlanex.gmc.ddau.R;

final class CancelRequestClickListener implements View.OnClickListener {
    final UserFriendAdapter adapter;

    CancelRequestClickListener(UserFriendAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public void onClick(View v) {
		UserFriendViewHolder holder = (UserFriendViewHolder) v
				.getTag();
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setTitle(adapter.activity.getResources().getString(R.string.str_options));
		// With a single item, the only index the dialog listener acts on is 0.
		builder.setItems(new CharSequence[] { adapter.activity.getResources().getString(
				 R.string.str_cancel_friend_request) }, new UnfriendDialogListener(adapter,holder));

		builder.show();
	}

}
