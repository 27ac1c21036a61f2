/*
 * When DragLinearLayout reports a swap, writes new position values into the two ImageItems of
 * CommentListFragment found through the rows' index tags.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.customview.OnViewSwapListener;

final class CommentSwapListener implements OnViewSwapListener {
	final CommentListFragment owner;

	CommentSwapListener(CommentListFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onItemsSwapped(View dragView, int dragPosition,
			View iniDragPosition, int iniViewAtDragPosition) {

		// Tags must be the Integer indices set in addCommentView; the two items take each other's
		// passed-in positions.
		owner.images.get((int) (Integer) dragView.getTag()).setPosition(
				iniViewAtDragPosition);
		owner.images.get((int) (Integer) iniDragPosition.getTag()).setPosition(
				dragPosition);

	}
}
