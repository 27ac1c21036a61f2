/*
 * On pull-to-refresh, sets the last-updated label to the current date and time and reloads page 0.
 */
package ixlanex.gmc.ddau.user;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class UserMarkLogRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    private final UserMarkLogDetailFragment fragment;

    UserMarkLogRefreshListener(UserMarkLogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label is the localized prefix, a colon and the current time formatted with
        // abbreviated date and time fields.
        String label = fragment.getResources().getString(R.string.str_updated_last_time) + ": " + DateUtils
                .formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Page 0 after the adapter exists makes UserMarkLogLoadCallback replace the rows rather
        // than append them.
        fragment.pageIndex = 0;
        fragment.loadData();
    }
}
