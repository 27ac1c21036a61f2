/*
 * Click handler for the detail screen header that passes the click to the activity's back
 * handling.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
  private final PlaceDetailActivity activity;
  
  HeaderClickListener(PlaceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View clickedView) {
    activity.handleBack();
  }
}
