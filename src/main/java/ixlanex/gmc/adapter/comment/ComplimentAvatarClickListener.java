/*
 * Sends the user ID of the item behind a tapped avatar in ComplimentTipAdapter, found through the
 * view's position tag, but only when a listener is set.
 */
package ixlanex.gmc.adapter.comment;

import android.view.View;

final class ComplimentAvatarClickListener implements View.OnClickListener {
	final ComplimentTipAdapter	adapter;

	ComplimentAvatarClickListener(ComplimentTipAdapter complimenttipadapter) {
		adapter = complimenttipadapter;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onUserClick(adapter.items.get((Integer) v.getTag()).getUserInfo().getID());
	}
}
