/*
 * Forwards a user click from the adapter used for non-zero view types to the fragment's selection
 * listener, passing the position unchanged.
 */
package ixlanex.gmc.ddau.usercomment;

import ixlanex.gmc.adapter.comment.OnUserClickListener;

final class ExpandedAdapterListener implements OnUserClickListener {
    final ListCommentFragment fragment;

    ExpandedAdapterListener(ListCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserClick(int position) {
        // With no listener set, the click is ignored.
        if (this.fragment.commentClickListener != null) {
            this.fragment.commentClickListener.onCommentSelected(position);
        }

    }
}
