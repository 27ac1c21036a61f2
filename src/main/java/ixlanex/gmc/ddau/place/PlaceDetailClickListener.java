/*
 * Click handler that asks the place detail activity to open its tip list; it holds no state of its
 * own.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class PlaceDetailClickListener implements View.OnClickListener {
  private final PlaceDetailActivity activity;
  
  PlaceDetailClickListener(PlaceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View clickedView) {
    activity.openTipList();
  }
}
