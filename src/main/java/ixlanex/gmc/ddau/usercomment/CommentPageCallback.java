/*
 * Receives a page of comment details fetched by the load-more footer and merges it into the
 * fragment's shared state. Page 0 sets the total and rebinds the list. Later pages append to the
 * shared comments list and refresh the adapter that matches the view type. Clearing the loader's
 * requested flag at the end lets the footer start the next request.
 */
package ixlanex.gmc.ddau.usercomment;

import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class CommentPageCallback implements CommentDetailListener {
    final ListCommentFragment fragment;

    CommentPageCallback(ListCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCommentDetailLoaded(FDetailCommentDTO result) {
        if(this.fragment.page == 0) {
            this.fragment.total = result.getTotal();
            this.fragment.bindList();
            // the footer is removed only when the first page already holds every comment
            if(this.fragment.comments.size() >= this.fragment.total) {
                this.fragment.removeFooter();
            }
        } else {
            if(result != null) {
                this.fragment.comments.addAll(result.getList());
                if(this.fragment.viewType == 0) {
                    this.fragment.commentAdapter.notifyDataSetChanged();
                } else {
                    this.fragment.listAdapter.notifyDataSetChanged();
                }
            }

            // Example: with a total of 25 and 20 shown, a page of 5 brings the size to 25, so the
            // footer is removed.
            if(this.fragment.comments.size() >= this.fragment.total) {
                this.fragment.removeFooter();
            }

        }

        this.fragment.loader.requested = false;
    }
}
