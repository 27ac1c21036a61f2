/*
 * For ImageCommentFragment, when DragLinearLayout reports a swap, the two ImageItems found through
 * the rows' Integer index tags take each other's passed-in positions.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.customview.OnViewSwapListener;

final class ImageSwapListener implements OnViewSwapListener {
    final ImageCommentFragment owner;

    ImageSwapListener(ImageCommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemsSwapped(View dragView, int dragPosition, View iniDragPosition,
        int iniViewAtDragPosition) {
        // Tags come from addCommentView or onSelected; a non-Integer tag would throw
        // ClassCastException here.
        owner.images.get((int) (Integer) dragView.getTag()).setPosition(iniViewAtDragPosition);
        owner.images.get((int) (Integer) iniDragPosition.getTag()).setPosition(dragPosition);
    }
}
