package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

/**
 * Span over the place part of the name line; a tap opens place detail for that id.
 */
final class PlaceClickSpan2 extends IdClickListener {
  final NewFeedTipAdapter adapter;

  PlaceClickSpan2(NewFeedTipAdapter mThis, int first) {
    super(first);
    adapter = mThis;
  }

  @Override
  public void onClick(View arg0) {
    adapter.openPlaceDetail(id);
  }
}
