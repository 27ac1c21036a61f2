package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.ReviewActionListener;

/**
 * Forwards review actions to the place detail activity.
 */
final class PlaceDetailTabListener implements ReviewActionListener {
  private final PlaceDetailActivity activity;
  
  PlaceDetailTabListener(PlaceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onDeleteReview(int reviewID) {
    activity.handleBack();
    activity.deleteReview(reviewID);
  }

  @Override
  public final void onDeleteTip(int tipID) {
    activity.handleBack();
    activity.deleteTip(tipID);
  }

  @Override
  public final void onMenuClosed() {
    activity.hideMenuOption();
  }

  @Override
  public final void onModeChanged(int mode) {
    // Only mode 3 reloads the reviews and hides the menu; other modes are ignored.
    if (mode == 3) {
      activity.reviewFragment.reload();
      activity.hideMenuOption();
    }
  }
}
