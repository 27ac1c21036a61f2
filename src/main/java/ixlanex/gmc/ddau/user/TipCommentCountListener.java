/*
 * Stores the type picked in a comment type selector as the activity's styleId, with no other
 * effect; later actions read that field.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.usercomment.OnTypeSelectedListener;

final class TipCommentCountListener implements OnTypeSelectedListener {
    final TipOfUserDetailActivity activity;

    TipCommentCountListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTypeSelected(int type) {
        this.activity.styleId = type;
    }
}
