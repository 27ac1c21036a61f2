package ixlanex.gmc.ddau.user;

import ixlanex.gmc.ddau.PopupOptionCallback;

/**
 * Routes popup option events to TipOfUserDetailActivity. Dismissing the popup hides it, and a
 * change at a position calls deleteTip with that position.
 */
final class TipCommentPageListener implements PopupOptionCallback {
    final TipOfUserDetailActivity activity;

    TipCommentPageListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.hideOptionPopup();
    }

    @Override
    public final void onItemChanged(int position) {
        this.activity.deleteTip(position);
    }

    /**
     * Removal and selection events are ignored here.
     */
    @Override
    public final void onItemRemoved(int position) {}

    @Override
    public final void onItemSelected(int position) {}
}
