/*
 * Click span on the tip part of a shared tip's title. A tap passes id and typeId to openTipDetail
 * as the tip id and row position.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class TipLinkSpan extends IdClickListener {
    final NewFeedShareTipAdapter adapter;

    TipLinkSpan(NewFeedShareTipAdapter adapter, int tipId, int position) {
        super(tipId, position);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openTipDetail(id, typeId);
    }
}
