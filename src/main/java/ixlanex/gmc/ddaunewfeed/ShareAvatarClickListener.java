/*
 * Click span on the sharer's name at the start of a shared tip's title. A tap passes the avatar
 * object id to openUserDetail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class ShareAvatarClickListener extends IdClickListener {
    final NewFeedShareTipAdapter adapter;

    ShareAvatarClickListener(NewFeedShareTipAdapter adapter, int i) {
        super(i);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openUserDetail(id);
    }
}
