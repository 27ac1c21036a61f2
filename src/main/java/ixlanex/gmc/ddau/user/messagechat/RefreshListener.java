package ixlanex.gmc.ddau.user.messagechat;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import ixlanex.gmc.ddau.R;

final class RefreshListener implements OnRefreshListener<ListView> {
	final UserListGroupMessageActivity activity;

	RefreshListener(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Stamps the label with the current date and time in abbreviated form, then reloads from page
	 * 0. Once firstPage is false, that result replaces the rows instead of appending to them.
	 */
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label;
		label = new StringBuilder(activity.getResources().getString(R.string.str_updated_last_time))
				.append(": ").append(
						DateUtils.formatDateTime(activity.getApplicationContext(), System
								.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL))
				.toString();
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.page = 0;
		activity.loadMessages();
	}
}
