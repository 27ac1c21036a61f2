/*
 * Forwards a user click from the view type 0 comment adapter to the fragment's selection listener,
 * passing the clicked position unchanged.
 */
package ixlanex.gmc.ddau.usercomment;

import ixlanex.gmc.adapter.comment.OnUserClickListener;

final class CommentAdapterListener implements OnUserClickListener {
    final ListCommentFragment fragment;

    CommentAdapterListener(ListCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserClick(int position) {
        // The selection listener is optional, and without one the click is dropped.
        if (this.fragment.commentClickListener != null) {
            this.fragment.commentClickListener.onCommentSelected(position);
        }

    }
}
