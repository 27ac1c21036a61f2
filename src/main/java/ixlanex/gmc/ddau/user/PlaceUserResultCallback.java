/*
 * Applies a page of places to UserListPlaceAddActivity: records the server total in pendingCount,
 * hides the loading view, then builds, replaces or extends the list depending on pageOffset and
 * hasMore, and finally ends refresh and loading.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.adapter3.PlaceListAdapter;
import ixlanex.gmc.bus.request.PlaceUserListener;
import ixlanex.gmc.dto.FPlaceUserDTOExtend;
import ixlanex.gmc.util.UserAccountHelper;

final class PlaceUserResultCallback implements PlaceUserListener {
    final UserListPlaceAddActivity activity;
    PlaceUserResultCallback(UserListPlaceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaceUserLoaded(FPlaceUserDTOExtend fPlaceUserDTOExtend) {
        activity.pendingCount = fPlaceUserDTOExtend.getCountAllResult();

        if (activity.loadingView.isShown()) {
            activity.loadingView.setVisibility(View.GONE);
        }

        // First load with hasMore: filter the rows, toggle the no-data view and attach a new
        // adapter.
        if (activity.pageOffset == 0 && activity.hasMore){
            if (fPlaceUserDTOExtend != null && fPlaceUserDTOExtend.getLstItem().size() > 0){
                UserListPlaceAddActivity.disableLoadMore(activity);

                // Drop places outside approve states 1 and 2 unless the current user added them
                for(int i = 0; i < fPlaceUserDTOExtend.getLstItem().size(); i++) {
                    if (fPlaceUserDTOExtend.getLstItem().get(i).getApproveStateID() != 1 && fPlaceUserDTOExtend.getLstItem().get(i).getApproveStateID() != 2 &&
                            fPlaceUserDTOExtend.getLstItem().get(i).getUserID() != UserAccountHelper.getInstance(activity.getApplicationContext()).userId) {
                        fPlaceUserDTOExtend.getLstItem().remove(i);
                        // Stepping i back re-checks the row that shifted into slot i; e.g. states
                        // [3, 1] added by another user: index 0 is removed, i returns to 0 and the
                        // state-1 row is kept.
                        i--;
                    }
                }

                if (fPlaceUserDTOExtend.getLstItem().size() == 0) {
                    activity.noDataView.setVisibility(View.VISIBLE);
                } else {
                    activity.noDataView.setVisibility(View.GONE);
                }
                // set new data
                activity.placeAdapter = new PlaceListAdapter(
                        fPlaceUserDTOExtend.getLstItem(),
                        activity);
                activity.listView.setAdapter(activity.placeAdapter);
            } else {
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            // A page-0 refresh after the first load replaces the adapter's rows; any later page
            // removes the footer and appends.
            if (activity.pageOffset == 0 && !activity.hasMore) {
                activity.placeAdapter.setPlaces(fPlaceUserDTOExtend.getLstItem());
            } else {
                activity.removeFooter();
                activity.placeAdapter.addPlaces(fPlaceUserDTOExtend.getLstItem());
            }
        }
        activity.listView.onRefreshComplete();
        // Both run on every branch, ending the pull-to-refresh and the loading state after any
        // result.
        UserListPlaceAddActivity.finishLoading(activity);
    }
}
