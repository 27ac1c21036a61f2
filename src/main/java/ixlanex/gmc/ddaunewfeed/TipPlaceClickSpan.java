/*
 * Forwards a click to the given NewFeedTipAdapter's openPlaceDetail, passing the id inherited from
 * IdClickListener.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class TipPlaceClickSpan extends IdClickListener {
  final NewFeedTipAdapter adapter;

  TipPlaceClickSpan(NewFeedTipAdapter mThis, int first) {
    super(first);
    adapter = mThis;
  }

  @Override
  public void onClick(View arg0) {
    // The clicked view is ignored; only the inherited id decides what the adapter opens.
    adapter.openPlaceDetail(id);
  }
}
