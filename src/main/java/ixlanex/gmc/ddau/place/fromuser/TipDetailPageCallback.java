/*
 * Forwards a selected comment's index to the tip detail screen, which opens that user's detail.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.usercomment.OnCommentSelectedListener;

final class TipDetailPageCallback implements OnCommentSelectedListener {
    final TipDetailActivity activity;

    TipDetailPageCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentSelected(int index) {
        activity.openUserDetail(index);
    }
}
