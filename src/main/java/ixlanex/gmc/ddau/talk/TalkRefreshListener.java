/*
 * Handles pull-to-refresh on the talk list by stamping the last-updated label with the current
 * date and time and reloading from the first page.
 */
package ixlanex.gmc.ddau.talk;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class TalkRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TalkActivity activity;

    TalkRefreshListener(TalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Update the LastUpdatedLabel
        String label = new StringBuilder(activity.getResources().getString(
                R.string.str_updated_last_time)).append(": ")
                .append(DateUtils.formatDateTime(activity.getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL)).toString();
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // page is reset before loadTalks so the reload starts from 0 instead of from the page
        // reached earlier.
        activity.page = 0;
        activity.loadTalks();
        activity.dismissProgress();
    }
}
