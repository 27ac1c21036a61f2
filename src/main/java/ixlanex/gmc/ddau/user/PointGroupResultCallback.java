/*
 * Applies a page of point groups to UserMarkLogActivity: stores the server total in pendingCount
 * for MarkLogLastItemListener, then attaches a new adapter on the first load, replaces rows on a
 * page-0 refresh, or appends later pages.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.adapter3.PointLogAdapter;
import ixlanex.gmc.bus.request.FPointGroupListener;
import ixlanex.gmc.dto.FPointGroupDTO;

final class PointGroupResultCallback implements FPointGroupListener {
    final UserMarkLogActivity activity;
    PointGroupResultCallback(UserMarkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(FPointGroupDTO fPointGroupDTO) {
        activity.pendingCount = fPointGroupDTO.getCountAllResult();

        if (activity.loadingView.isShown()) {
            activity.loadingView.setVisibility(View.GONE);
        }

        if (activity.pageOffset == 0 && activity.hasMore){
            // An empty first result leaves the adapter unset and shows the no-data view.
            if (fPointGroupDTO != null && fPointGroupDTO.getLstItem().size() > 0){
                UserMarkLogActivity.disableLoadMore(activity);
                // set new data
                activity.logAdapter = new PointLogAdapter(
                        fPointGroupDTO.getLstItem(),
                        activity);
                activity.listView.setAdapter(activity.logAdapter);
            } else {
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.pageOffset == 0 && !activity.hasMore) {
                activity.logAdapter.setGroups(fPointGroupDTO.getLstItem());
            } else {
                activity.logAdapter.addGroups(fPointGroupDTO.getLstItem());
            }
        }
        // Every branch ends the pull-to-refresh and the loading state.
        activity.listView.onRefreshComplete();
        UserMarkLogActivity.finishLoading(activity);
    }
}
