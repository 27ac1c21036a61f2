/*
 * Loads the next page of the added-places list when the last row shows, but only if no load is
 * running and the adapter holds fewer than pendingCount rows, the total PlaceUserResultCallback
 * stores.
 */
package ixlanex.gmc.ddau.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

final class PlaceListLastItemListener implements OnLastItemVisibleListener {
    final UserListPlaceAddActivity activity;
    PlaceListLastItemListener(UserListPlaceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItemVisible() {
        if (!activity.loading && activity.placeAdapter.getCount() < activity.pendingCount) {
            activity.pageOffset++;
            activity.loadPlaces();
        }
    }
}
