/*
 * Click span on the posting user's name in a shared tip's object title. A tap passes the stored id
 * to the adapter's openUserDetail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class ObjectNameClickListener extends IdClickListener {
    final NewFeedShareTipAdapter adapter;

    ObjectNameClickListener(NewFeedShareTipAdapter adapter, int i) {
        super(i);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openUserDetail(id);
    }
}
