/*
 * Click handler that asks the detail activity to load place reviews, passing the fixed argument 5.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class Option5ClickListener implements View.OnClickListener {
  private final PlaceDetailActivity activity;
  
  Option5ClickListener(PlaceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View clickedView) {
    activity.loadPlaceReviews(5);
  }
}
