/*
 * Records which compliment type the user picked by storing its id on the tip detail screen.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.usercomment.OnTypeSelectedListener;

final class TipDetailCommentCallback implements OnTypeSelectedListener {
    final TipDetailActivity activity;

    TipDetailCommentCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTypeSelected(int typeId) {
        activity.complimentStyleId = typeId;
    }
}
