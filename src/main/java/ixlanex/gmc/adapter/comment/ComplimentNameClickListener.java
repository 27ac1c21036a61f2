/*
 * Sends the user ID of the item behind a tapped user name in ComplimentTipAdapter, found through
 * the view's position tag, but only when a listener is set.
 */
package ixlanex.gmc.adapter.comment;

import android.view.View;

final class ComplimentNameClickListener implements View.OnClickListener {
	final ComplimentTipAdapter	adapter;

	ComplimentNameClickListener(ComplimentTipAdapter complimenttipadapter) {
		adapter = complimenttipadapter;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onUserClick(adapter.items.get((Integer) v.getTag()).getUserInfo().getID());
	}
}
