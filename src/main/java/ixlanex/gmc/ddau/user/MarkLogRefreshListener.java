/*
 * Pull-to-refresh for the mark log: stamps the header with the current date and time and reloads
 * from the first page.
 */
package ixlanex.gmc.ddau.user;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import ixlanex.gmc.ddau.R;

final class MarkLogRefreshListener implements OnRefreshListener<ListView> {
    final UserMarkLogActivity activity;
    MarkLogRefreshListener(UserMarkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        try {
            String label = activity.getResources().getString(R.string.str_updated_last_time) + ": "
                    + DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                    | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // Resetting pageOffset before loadMarkLog makes the request start at page 0, which
            // PointGroupResultCallback treats as a replace rather than an append.
            activity.pageOffset = 0;
            activity.loadMarkLog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
