package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.usercomment.OnCommentEditListener;

final class TipCommentCountUpdateListener implements OnCommentEditListener {
    final TipOfUserDetailActivity activity;

    TipCommentCountUpdateListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentEdit(int count) {
        // Stores the edited comment's index first, then opens the compose popup for it.
        this.activity.selectedCommentIndex = count;
        this.activity.showComposePopup();
    }
}
