/*
 * Forwards a tap on its view to MoreFragment.openTrophyInfo, which starts the trophy-information
 * screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class TrophyInfoClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openTrophyInfo();
	}

	TrophyInfoClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
