/*
 * Reports the author's user ID when a comment avatar is tapped, finding the comment by the row
 * position tag; with no listener set, the tap does nothing.
 */
package ixlanex.gmc.adapter.comment;

import android.view.View;

final class CommentAvatarClickListener implements View.OnClickListener {
	final CommentAdapter	adapter;

	CommentAvatarClickListener(CommentAdapter commentadapter) {
		adapter = commentadapter;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onUserClick(adapter.comments.get((Integer) v.getTag()).getUserInfo().getID());
	}
}
