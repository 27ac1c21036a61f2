package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

/**
 * Title span that opens the tip for its id and records the row position.
 */
final class TipLinkSpan extends IdClickListener {
    final NewFeedShareTipAdapter adapter;

    TipLinkSpan(NewFeedShareTipAdapter adapter, int i, int i2) {
        super(i, i2);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openTipDetail(id, typeId);
    }
}
