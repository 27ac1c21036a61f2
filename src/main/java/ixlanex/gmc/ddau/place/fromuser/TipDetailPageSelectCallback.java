/*
 * Starts editing a compliment for the chosen comment.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.usercomment.OnCommentEditListener;

final class TipDetailPageSelectCallback implements OnCommentEditListener {
    final TipDetailActivity activity;

    TipDetailPageSelectCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentEdit(int selectedIndex) {
        // The index is stored first so that showComplimentInput can read which comment is being
        // edited.
        activity.selectedCommentIndex = selectedIndex;
        activity.showComplimentInput();
    }
}
