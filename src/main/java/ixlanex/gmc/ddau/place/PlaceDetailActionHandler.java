/*
 * Maps the three PlaceActionListener callbacks onto detail activity actions: tip creation for
 * logged-in users, review creation, and check-in through the detail fragment.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceDetailActionHandler implements PlaceActionListener {
  private final PlaceDetailActivity activity;
  
  PlaceDetailActionHandler(PlaceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void showSubFragmentIfLoggedIn() {
    boolean isLogin = UserAccountHelper.getInstance(activity.getApplicationContext())
        .isLoggedIn();

    // A user who is not logged in gets an alert instead of the tip screen.
    if (!isLogin) {
      DialogHelper.showAlert(activity, activity.getResources().getString(
          R.string.str_you_need_logging_in_to_use_this_function));
    } else {
      activity.openTipCreate(activity.place);
    }
  }

  @Override
  public final void hideSubFragment() {
    // Opens review creation for the activity's current place.
    activity.openReviewCreate(activity.place);
  }

  /**
   * Checks in through the place detail fragment.
   */
  @Override
  public void reloadPlaceList() {
    activity.placeDetailFragment.onCheckinClicked();
  }
}
