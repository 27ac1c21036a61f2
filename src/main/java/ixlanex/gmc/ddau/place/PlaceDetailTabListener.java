/*
 * Popup option callback for the detail screen. Remove and change events first run back handling,
 * then delete the review or tip with the given ID.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class PlaceDetailTabListener implements PopupOptionCallback {
  private final PlaceDetailActivity activity;
  
  PlaceDetailTabListener(PlaceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onItemRemoved(int reviewID) {
    activity.handleBack();
    activity.deleteReview(reviewID);
  }

  @Override
  public final void onItemChanged(int tipID) {
    activity.handleBack();
    activity.deleteTip(tipID);
  }

  @Override
  public final void onDismiss() {
    activity.hideMenuOption();
  }

  @Override
  public final void onItemSelected(int mode) {
    // Only mode 3 reloads the review list and hides the menu; every other mode is ignored.
    if (mode == 3) {
      activity.reviewFragment.reloadList();
      activity.hideMenuOption();
    }
  }
}
