/*
 * Click handler that keeps a place id in its IdClickListener base and asks the review share
 * adapter to open that place's detail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class SharedReviewPlaceClickSpan extends IdClickListener {
    final ReviewShareAdapter adapter;

    SharedReviewPlaceClickSpan(ReviewShareAdapter adapter, int placeId) {
        super(placeId);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openPlaceDetail(id);
    }
}
