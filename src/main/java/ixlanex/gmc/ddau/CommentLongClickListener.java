/*
 * Long-pressing a thumbnail turns on dragging in ImageCommentFragment's shared comment layout, and
 * returning true consumes the event so no click follows.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class CommentLongClickListener implements View.OnLongClickListener {
    final ImageCommentFragment owner;

    CommentLongClickListener(ImageCommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.commentLayout.enableDrag();
        return true;
    }
}
