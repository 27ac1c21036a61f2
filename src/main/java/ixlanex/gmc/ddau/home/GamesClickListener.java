/*
 * Forwards a tap on its view to MoreFragment.openGames, which opens the games page in a web view.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class GamesClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openGames();
	}

	GamesClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
