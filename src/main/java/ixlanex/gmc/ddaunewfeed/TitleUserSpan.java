/*
 * Clickable span over one user name in a tip title; a click passes its id to openUserDetail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class TitleUserSpan extends IdClickListener {
  final NewFeedTipAdapter adapter;

  TitleUserSpan(NewFeedTipAdapter mThis, int first) {
    super(first);
    adapter = mThis;
  }

  @Override
  public void onClick(View arg0) {
    adapter.openUserDetail(id);
  }
}
