/*
 * Passes the selected comment position straight to the activity's openUserDetail, with no range
 * check.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.usercomment.OnCommentSelectedListener;

final class TipCommentSelectListener implements OnCommentSelectedListener {
    final TipOfUserDetailActivity activity;

    TipCommentSelectListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentSelected(int position) {
        this.activity.openUserDetail(position);
    }
}
