/*
 * Applies one loaded page of compliments to UserListComplimentActivity: page 0 replaces the list
 * and its adapter, later pages append to the existing list, and the view-more button is updated
 * after either.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.adapter3.ComplimentListAdapter;
import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class CommentResultCallback implements CommentDetailListener {
    final UserListComplimentActivity activity;
    CommentResultCallback(UserListComplimentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentDetailLoaded(FDetailCommentDTO commentDTO) {
        // The no-data view is shown for a null result or an empty list; a null result then stops
        // before any list or button change.
        if (commentDTO == null || commentDTO.getList().size() == 0)
            activity.noDataView.setVisibility(View.VISIBLE);
        if (commentDTO == null)
            return;
        // A fresh adapter is built on page 0 because compliments is swapped for the new list
        // object; appending on later pages relies on that adapter still wrapping it.
        if (activity.page == 0) {
            activity.compliments = commentDTO.getList();
            activity.complimentAdapter = new ComplimentListAdapter(activity.compliments, activity);
            activity.complimentList.setAdapter(activity.complimentAdapter);
        } else if (commentDTO.getList().size() > 0) {
            activity.compliments.addAll(commentDTO.getList());
            activity.complimentAdapter.notifyDataSetChanged();
        }
        activity.updateViewMoreButton();
    }
}
