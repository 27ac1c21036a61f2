/*
 * Click span on the place name in a shared tip's object title. A tap opens that place's detail
 * screen through the adapter.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class PlaceLinkSpan extends IdClickListener {
    final NewFeedShareTipAdapter adapter;

    PlaceLinkSpan(NewFeedShareTipAdapter adapter, int i) {
        super(i);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openPlaceDetail(id);
    }
}
