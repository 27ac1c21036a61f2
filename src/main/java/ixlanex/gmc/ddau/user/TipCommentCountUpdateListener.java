package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.usercomment.OnCommentEditListener;

final class TipCommentCountUpdateListener implements OnCommentEditListener {
    final TipOfUserDetailActivity activity;

    TipCommentCountUpdateListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentEdit(int count) {
        // Stores the edited count first, then refreshes the displayed count on the activity.
        this.activity.commentCount = count;
        this.activity.updateCommentCount();
    }
}
