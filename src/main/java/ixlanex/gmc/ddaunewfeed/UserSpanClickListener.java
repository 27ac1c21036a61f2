/*
 * A clickable span for the name in a compliment title that opens the profile of the ID passed to
 * its superclass.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class UserSpanClickListener extends IdClickListener {
	final ComplimentItemManager	manager;

	UserSpanClickListener(ComplimentItemManager manager, int id) {
		super(id);
		this.manager = manager;
	}

	@Override
	public final void onClick(View v) {
		this.manager.openUserDetail(id);
	}
}
