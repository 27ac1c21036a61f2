/*
 * Loads the next page of places on click unless a place request is still running;
 * PlaceResultCallback clears loadingPlaceBasic when the page is handled.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

final class FollowMoreClickListener implements View.OnClickListener {
    final UserListFollowActivity activity;
    FollowMoreClickListener(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.placeLoader.loadingPlaceBasic) {
            activity.placeOffset++;
            activity.loadPlaces();
        }
    }
}
