/*
 * Click handler that asks the detail activity to load place reviews, passing the fixed argument 4.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class Option4ClickListener implements View.OnClickListener {
  private final PlaceDetailActivity activity;
  
  Option4ClickListener(PlaceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View clickedView) {
    activity.loadPlaceReviews(4);
  }
}
