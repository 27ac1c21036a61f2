package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

/**
 * Opens place detail for the place ID fixed at construction, kept in IdClickListener's id. The
 * clicked view is ignored, so each place needs its own listener instance.
 */
final class SharePlacePlacePositionClickListener extends IdClickListener {
    final SharePlaceListAdapter adapter;

    /**
     * @param a SharePlaceListAdapter
     * @param i Place ID
     */
    SharePlacePlacePositionClickListener(SharePlaceListAdapter a, int i) {
        super(i);
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        adapter.openPlaceDetail(id);
    }

}
