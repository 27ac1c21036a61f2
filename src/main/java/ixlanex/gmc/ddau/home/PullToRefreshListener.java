/*
 * On a pull-to-refresh, sets the loading layout's last-updated label to a localized prefix plus
 * the current date and time, then asks the owning fragment to reload.
 */
package ixlanex.gmc.ddau.home;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    /** The owning fragment. */
	final NewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner the owning fragment
	 */
    PullToRefreshListener(NewsfeedFragment owner) {
		this.owner = owner;
	}

    @Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// FORMAT_ABBREV_ALL shortens month and weekday names in the formatted timestamp.
		String label = owner.getResources().getString(R.string.str_updated_last_time) + ": "
				+ DateUtils.formatDateTime(owner.getActivity().getApplicationContext(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);

		owner.reload();
	}
}
