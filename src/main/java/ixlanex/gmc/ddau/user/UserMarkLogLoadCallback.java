/*
 * Applies a loaded activity-log page to the fragment in one of three ways. The first page-0
 * response creates the adapter, a later page-0 response (a refresh) replaces the rows, and any
 * other page appends its rows. It then ends the pull-to-refresh animation and clears loading so
 * that more pages can be requested.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.adapter3.ActivityLogAdapter;
import ixlanex.gmc.bus.request.ActivityLogListener;
import ixlanex.gmc.dto.FActivityLogDTO;

final class UserMarkLogLoadCallback implements ActivityLogListener {

    private final UserMarkLogDetailFragment fragment;

    UserMarkLogLoadCallback(UserMarkLogDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoaded(FActivityLogDTO result) {
        fragment.totalCount = result.getCountAllResult();
        if (fragment.loadingView.isShown()) {
            fragment.loadingView.setVisibility(View.GONE);
        } 
        // firstPage stays true when page 0 comes back empty, so a later refresh goes through this
        // branch again; the next two branches run only once an adapter exists.
        if (fragment.pageIndex == 0 && fragment.firstPage) {
            if (result.getLstItem() != null && result.getLstItem().size() > 0) {
                fragment.firstPage = false;
                fragment.adapter = new ActivityLogAdapter(result.getLstItem(), fragment.getActivity());
                fragment.listView.setAdapter(fragment.adapter);
                
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (fragment.pageIndex == 0 && !fragment.firstPage) {
            fragment.adapter.replaceLogs(result.getLstItem());
        } else {
            fragment.adapter.addLogs(result.getLstItem());
        }
        fragment.listView.onRefreshComplete();
        fragment.loading = false;
    }
}
