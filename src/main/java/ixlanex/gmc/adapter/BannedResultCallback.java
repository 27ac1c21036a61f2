/*
 * Receives the result of a friend request. When the server reports a positive ban duration, it
 * shows the server's message under a warning title and resets the stored user account. Otherwise
 * it does nothing.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;

import ixlanex.gmc.bus.request.FriendRequestListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class BannedResultCallback implements FriendRequestListener {

	final UserFriendAdapter adapter;

    BannedResultCallback(UserFriendAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public void onResult(DoResultDTO result) {
		// banned user: show the warning and reset the account
		if(result.getBannedMinutes() > 0) {
			DialogHelper.showMessageDialog(adapter.activity, adapter.activity.getResources().getString(R.string.str_warning), result.getMessage());
			UserAccountHelper.getInstance(adapter.activity).reset();
			UserAccountHelper.getInstance(adapter.activity);
			Activity activity = adapter.activity;
		}
	}

}
