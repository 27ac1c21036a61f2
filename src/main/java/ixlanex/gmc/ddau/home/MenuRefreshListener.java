/*
 * On a pull-to-refresh of the menu, stamps the last-updated label with the current time and resets
 * the pull, refreshing and release labels from string resources. It then asks the fragment to load
 * menu data.
 */
package ixlanex.gmc.ddau.home;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ixlanex.gmc.ddau.R;

final class MenuRefreshListener
	implements PullToRefreshBase.OnRefreshListener<ScrollView>
{

	@Override
	public final void onRefresh(PullToRefreshBase<ScrollView> pulltorefreshbase)
	{
		// Builds the prefix as the localized last-updated text plus ": ". The next line appends
		// the formatted current time, giving "<label>: <date and time>".
		String s = (new StringBuilder(String.valueOf(fragment.getResources().getString(R.string.str_updated_last_time)))).append(": ").toString();
		// 524305: show date and time, abbreviated
		s = (new StringBuilder(String.valueOf(s))).append(DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), 524305)).toString();
		pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(s);
		s = fragment.getResources().getString(R.string.str_pull_to_refresh);
		pulltorefreshbase.getLoadingLayoutProxy().setPullLabel(s);
		s = fragment.getResources().getString(R.string.str_loading);
		pulltorefreshbase.getLoadingLayoutProxy().setRefreshingLabel(s);
		s = fragment.getResources().getString(R.string.str_release_to_refresh);
		pulltorefreshbase.getLoadingLayoutProxy().setReleaseLabel(s);
		// Loading starts only after all four labels have been set on the loading layout.
		fragment.loadMenuData();
	}

	MenuRefreshListener(MenuRightFragment menurightfragment)
	{
		fragment = menurightfragment;
	}

	final MenuRightFragment fragment;
}
