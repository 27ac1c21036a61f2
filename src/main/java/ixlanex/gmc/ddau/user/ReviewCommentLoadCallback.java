/*
 * Passes the loaded comments and their total to the review detail screen; any exception while
 * doing so, such as one from a null result, is caught and dropped.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class ReviewCommentLoadCallback implements CommentDetailListener {

    private final ReviewOfUserDetailActivity activity;

    ReviewCommentLoadCallback(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCommentDetailLoaded(FDetailCommentDTO result) {
        try {
            activity.showComments(result.getList(), result.getTotal());
        } catch (Exception e) {

        }
    }
}
