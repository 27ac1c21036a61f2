/*
 * Same pull-to-refresh handling as FollowPullRefreshListener but for the place list: the header
 * gets a last-updated timestamp and refreshPlaces reloads the places.
 */
package ixlanex.gmc.ddau.user;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import ixlanex.gmc.ddau.R;

final class FollowRefreshListener implements OnRefreshListener<ListView> {
    final UserListFollowActivity activity;
    FollowRefreshListener(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Localized last-updated text, then ": ", then the current date and time formatted with
        // date, time and abbreviated names.
        String label = activity.getResources().getString(R.string.str_updated_last_time) + ": "
                + DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.refreshPlaces();
    }
}
