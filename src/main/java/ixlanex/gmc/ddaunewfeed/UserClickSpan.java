/*
 * Clickable span over the poster's name in a tip row; a click passes its id to openUserDetail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class UserClickSpan extends IdClickListener {
  final NewFeedTipAdapter adapter;

  UserClickSpan(NewFeedTipAdapter mThis, int first) {
    super(first);
    adapter = mThis;
  }

  @Override
  public void onClick(View arg0) {
    adapter.openUserDetail(id);
  }
}
