/*
 * Handles pull-to-refresh on the place list: it sets the last updated label to the current date
 * and time, then resets the fragment to page 0 and reloads through its load controller.
 */
package ixlanex.gmc.ddau.place;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import ixlanex.gmc.ddau.R;

final class PlaceListRefreshListener implements OnRefreshListener<ListView> {
	final ListPlaceFragment fragment;
	PlaceListRefreshListener(ListPlaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = fragment.getResources().getString(
				R.string.str_updated_last_time)
				+ ": "
				+ DateUtils.formatDateTime(fragment.getActivity(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		// The page is reset before load is called, so the load sees page 0.
		fragment.page = 0;
		fragment.loadController.load();
	}


}
