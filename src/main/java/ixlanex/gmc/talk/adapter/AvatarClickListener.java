/*
 * Forwards a tap on a talk's avatar to the adapter's listener as the id of the talk's creator. The
 * row position comes from the view's tag, which TalkListAdapter sets each time a row is bound.
 */
package ixlanex.gmc.talk.adapter;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
	// Instant variables ============================================

	private final TalkListAdapter adapter;

	// Methods =====================================================

	AvatarClickListener(TalkListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	// Override methods ==================================================

	@Override
	public void onClick(View v) {
		// Nothing is sent when no listener is set or the talk has no creator.
		if (adapter.listener != null && adapter.talks.get((int) v.getTag()).getUserCreateTalk() != null) {
			adapter.listener.onItemClicked(adapter.talks.get((int) v.getTag()).getUserCreateTalk().getID());
		}
	}
}
