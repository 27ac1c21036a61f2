/*
 * Starts loading the next comment page when the footer is tapped, unless a load is still pending.
 * The loader is created once and shared through the fragment, and a fresh page callback is
 * attached before every request.
 */
package ixlanex.gmc.ddau.usercomment;

import android.view.View;

import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.util.AppManager;

final class LoadMoreClickListener implements View.OnClickListener {
    final ListCommentFragment fragment;

    LoadMoreClickListener(ListCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if(this.fragment.loader == null || !this.fragment.loader.requested) {
            // The page is advanced before the request, so starting from 0 the first tap fetches
            // page 1.
            ++this.fragment.page;
            if(this.fragment.loader == null) {
                this.fragment.loader = new CommentDetailBus(this.fragment.getActivity());
            }

            this.fragment.loader.setListener(new CommentPageCallback(this.fragment));
            this.fragment.loader.loadCommentDetail(this.fragment.page, this.fragment.sortOrder, this.fragment.objectId, this.fragment.objectType, AppManager.getOrCreate(this.fragment.getActivity()).getSecureKey());
        }

    }
}
