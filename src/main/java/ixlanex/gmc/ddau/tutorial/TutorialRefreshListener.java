/*
 * Handles pull-to-refresh on the tutorial list. It sets the "last updated" label to the current
 * date and time, then reloads from page 0.
 */
package ixlanex.gmc.ddau.tutorial;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class TutorialRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TutorialListTutorialActivity activity;

    TutorialRefreshListener(TutorialListTutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = activity.getResources().getString(
				R.string.str_updated_last_time)
				+ ": "
				+ DateUtils.formatDateTime(activity
						.getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);
		// The footer is removed and then added back, because TutorialListCallback may have removed
		// it after the last page. The page-0 result then replaces the list and ends the refresh.
		activity.page = 0;
		activity.removeFooter();
		activity.listView.getRefreshableView().addFooterView(activity.footerLayout);
		activity.loadTutorials();				
	}

}
