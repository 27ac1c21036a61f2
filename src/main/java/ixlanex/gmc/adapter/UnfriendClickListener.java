/*
 * Handles a tap on a row's added-friend button by offering a single unfriend choice. Picking it
 * runs UnfriendDialogListener, which deletes the friend link for the tapped row and switches the
 * row back to the add-friend state.
 */
package ixlanex.gmc.adapter;

import android.app.AlertDialog;
import android.view.View;

import ixlanex.gmc.ddau.R;

final class UnfriendClickListener implements View.OnClickListener {
    final UserFriendAdapter adapter;

    UnfriendClickListener(UserFriendAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public void onClick(View v) {
		UserFriendViewHolder holder = (UserFriendViewHolder) v
				.getTag();
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setTitle(adapter.activity.getResources().getString(R.string.str_options));
		builder.setItems(new CharSequence[] {adapter.activity.getResources().getString(
				R.string.str_unfriend) }, new UnfriendDialogListener(adapter,holder));

		builder.show();
	}

}
