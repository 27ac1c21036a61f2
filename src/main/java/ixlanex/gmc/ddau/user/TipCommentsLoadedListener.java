/*
 * Passes a loaded page of comment details, with the total count, to the activity's showComments
 * for display.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class TipCommentsLoadedListener implements CommentDetailListener {
    final TipOfUserDetailActivity activity;

    TipCommentsLoadedListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentDetailLoaded(FDetailCommentDTO details) {
        // Any exception from showing the comments, a null details object included, is caught and
        // dropped without any message to the user.
        try {
            this.activity.showComments(details.getList(), details.getTotal());
            return;
        } catch (Exception exception) {
            return;
        }
    }
}
