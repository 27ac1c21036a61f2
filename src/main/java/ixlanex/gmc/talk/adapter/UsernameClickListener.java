/*
 * Forwards a tap on a talk's user name to the adapter's listener as the id of the talk's creator.
 * The row position is read from the view's tag.
 */
package ixlanex.gmc.talk.adapter;

import android.view.View;

final class UsernameClickListener implements View.OnClickListener {
	// Instant variables ============================================

	private final TalkListAdapter adapter;

	// Methods =====================================================

	UsernameClickListener(TalkListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	// Override methods ==================================================
	
	@Override
	public void onClick(View v) {
		// Both the listener and the talk's creator must be present. The talk is looked up twice
		// through the same tag.
		if (adapter.listener != null && adapter.talks.get((int) v.getTag()).getUserCreateTalk() != null) {
			adapter.listener.onItemClicked(adapter.talks.get((int) v.getTag()).getUserCreateTalk().getID());
		}
	}
}
