/*
 * Shows the loaded comments and their total on the tip detail screen. Any exception from
 * showComments or from the DTO is caught and dropped.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.fetch.CommentDetailListener;
import ixlanex.gmc.dto.FDetailCommentDTO;

final class TipDetailCommentsCallback implements CommentDetailListener {
    final TipDetailActivity activity;

    TipDetailCommentsCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentDetailLoaded(FDetailCommentDTO FDetailCommentDTO) {
        try {
            activity.showComments(FDetailCommentDTO.getList(), FDetailCommentDTO.getTotal());
        } catch (Exception e) {
        }
    }
}
