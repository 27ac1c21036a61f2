/*
 * Forwards a tap on its view to MoreFragment.openRecentViews, which starts the recent-views
 * screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class RecentViewClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openRecentViews();
	}

	RecentViewClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
