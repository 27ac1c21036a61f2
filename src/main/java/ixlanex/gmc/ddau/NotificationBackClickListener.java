/*
 * Click handler that makes the notification screen's back button act like the system back key by
 * calling onBackPressed.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class NotificationBackClickListener implements android.view.View.OnClickListener {
	final NotificationActivity activity;
	NotificationBackClickListener(NotificationActivity notificationactivity) {
		super();
		activity = notificationactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
