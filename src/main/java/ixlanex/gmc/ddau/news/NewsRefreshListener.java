/*
 * Handles a pull-to-refresh on the news list: it stamps the indicator with the current date and
 * time, then reloads from the first page.
 */
package ixlanex.gmc.ddau.news;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

  final NewsActivity activity;

  NewsRefreshListener(NewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
    // The label is the localized prefix followed by the abbreviated date and time that DateUtils
    // formats for the device locale.
    String label =
        activity.getResources().getString(R.string.str_updated_last_time) + ": " + DateUtils
            .formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                    | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    // Resetting to 0 discards any load-more progress, so loadNews starts again from the first
    // page.
    activity.pageIndex = 0;
    activity.loadNews();
  }
}
