package ixlanex.gmc.ddau.user.messagechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ixlanex.gmc.util.UserAccountHelper;

/**
 * Receives the chat broadcast registered by UserListGroupMessageActivity. Every such broadcast
 * raises the profile's notification total by one.
 */
final class ChatReceiver extends BroadcastReceiver {
	final UserListGroupMessageActivity activity;

	ChatReceiver(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("ixlanex.gmc.ddau.user.messagechat.RECEIVE_JSON")) {
			Log.d("bcrc", ">>>chat>>");
			int notificationTotal = UserAccountHelper.getInstance(activity.getApplicationContext()).profile
					.getNotificationTotal();
			UserAccountHelper.getInstance(activity.getApplicationContext()).profile
					.setNotificationTotal(notificationTotal + 1);
			// objectId must be a decimal integer string. A missing or non-numeric extra makes
			// parseInt throw.
			int objectId = Integer.parseInt(intent.getStringExtra("objectId"));
			if (Integer.parseInt(intent.getStringExtra("objectTypeId")) == 25 && activity.chatFragment != null
					&& objectId == activity.chatFragment.getTargetUserId()) {
				activity.chatFragment.pollNewMessages();
			}
		}
	}
}
