/*
 * Long-press handler that switches on dragging in the comment fragment's commentLayout.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class GridLongClickListener implements android.view.View.OnLongClickListener {
	final CommentListFragment adapter;
	GridLongClickListener(CommentListFragment commentlistfragment) {
		super();
		adapter = commentlistfragment;
	}

	@Override
	public final boolean onLongClick(View view) {
		adapter.commentLayout.enableDrag();
		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
	}
}
