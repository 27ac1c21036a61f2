/*
 * Forwards a row tap to NotificationAdapter.openNotificationTarget, using the ItemHolder that
 * getView stores as the row view's tag.
 */
package ixlanex.gmc.adapter;

import android.view.View;

final class ItemClickListener implements android.view.View.OnClickListener {
	final NotificationAdapter adapter;

	ItemClickListener(NotificationAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(final View v) {
		final ItemHolder holder = (ItemHolder) v.getTag();
		adapter.openNotificationTarget(holder);
	}
}
