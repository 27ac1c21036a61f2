/*
 * Forwards a tap on its view to MoreFragment.openTopUsers, which starts the top-users screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class TopUserClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openTopUsers();
	}

	TopUserClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
