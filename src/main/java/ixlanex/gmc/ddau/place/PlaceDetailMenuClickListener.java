/*
 * Acts on the choice made in the place detail action menu, identified only by its position. The
 * activity's place supplies the follow and check-in state. Each branch hands off to an activity
 * method, except photo posting, which starts PostImageActivity with the place attached. Checking
 * in again at a place already checked in goes through a confirm dialog whose callback calls
 * activity.checkin().
 */
package ixlanex.gmc.ddau.place;

import android.content.DialogInterface;
import android.content.Intent;

import ixlanex.gmc.ddau.PostImageActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;

final class PlaceDetailMenuClickListener implements DialogInterface.OnClickListener {
    final PlaceDetailActivity activity;
    
    PlaceDetailMenuClickListener(PlaceDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Positions must match the order of items in the menu that owns this listener; an index
        // outside 0 to 6 does nothing.
        switch (which) {
            case 0: {
                activity.showReportOptions();
            }
            break;
            case 1: {
                // Follow toggles: a followed place is unfollowed, and an unfollowed one is
                // followed.
                if (activity.place.getIsFollowed()) {
                    activity.toggleFollow(false);
                } else {
                    activity.toggleFollow(true);
                }
            }
            break;
            case 2: {
                activity.openReviewCreate(activity.place);
            }
            break;
            case 3: {
                activity.openTipCreate(activity.place);
            }
            break;
            case 4: {
                activity.showAddBookmark();
            }
            break;
            case 5: {
                Intent gotoImageActivity = new Intent(activity.getApplicationContext(),
                        PostImageActivity.class);
                gotoImageActivity.putExtra("EXTRA_PLACE_INFO", activity.place);
                // The result arrives in the activity's onActivityResult under request code 13.
                activity.startActivityForResult(gotoImageActivity, 13);
            }
            break;
            case 6: {
                // When already checked in, the user confirms first; CheckinConfirmCallback then
                // calls checkin() through this listener's activity.
                if (activity.place.getIsCheckin()) {
                    DialogHelper
                            .showConfirmDialog(
                                    activity,
                                    activity.getResources().getString(
                                            R.string.str_warning),
                                    activity.getResources()
                                            .getString(
                                                    R.string.str_you_have_checked_in_this_place_Do_you_want_to_continue),
                                    "Checkin",
                                    activity.getResources().getString(
                                            R.string.str_cancel),
                                    new CheckinConfirmCallback(this));
                } else {
                    activity.checkin();
                }
            }
            break;
        }
    }
}
