/*
 * Forwards a tap on a talk's last-commenter name to the adapter's listener as that commenter's
 * user id. The row position is read from the view's tag.
 */
package ixlanex.gmc.talk.adapter;

import android.view.View;

final class LastCommentClickListener implements View.OnClickListener {
	// Instant variables ============================================

	private final TalkListAdapter adapter;

	// Methods =====================================================

	LastCommentClickListener(TalkListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	// Override methods ==================================================

	@Override
	public void onClick(View v) {
		// The talk is looked up only after the listener check, so with no listener the tag is not
		// read.
		if (adapter.listener != null) {
			adapter.listener.onItemClicked(adapter.talks.get((int) v.getTag()).getLastUserCommentID());
		}
	}
}
