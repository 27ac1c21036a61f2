/*
 * Relays province and search events into HomeActivity. A selection shows search results, an update
 * shows the keyword, and a refresh starts voice recognition. A clear switches tabs depending on
 * whether a search was opened.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.dto.Distric_ProvinceDTO;

final class HomeNavigationListener implements ProvinceListener
	 {
		HomeNavigationListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onClear()
		{
			// When a search was opened, this returns to page and tab 0 and resets the flag.
			// Otherwise only tab 2 is shown.
			if (activity.searchOpened)
			{
				activity.pager.setCurrentItem(0);
				activity.showTab(0);
				activity.searchOpened = false;
			} else
			{
				activity.showTab(2);
			}
		}

		@Override
		public final void onProvinceSelected(String s, Distric_ProvinceDTO distric_provincedto)
		{
			HomeActivity.showSearchResult(activity, s, distric_provincedto);
		}

		@Override
		public final void onProvinceUpdated(String s, Distric_ProvinceDTO distric_provincedto)
		{
			HomeActivity.showSearchKeyword(activity, s, distric_provincedto);
		}

		@Override
		public final void onRefresh()
		{
			HomeActivity.startVoiceRecognition(activity);
		}

		final HomeActivity activity;
	}
