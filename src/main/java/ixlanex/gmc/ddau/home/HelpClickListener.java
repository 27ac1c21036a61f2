/*
 * Forwards a tap on its view to MoreFragment.openHelp, which starts the help screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class HelpClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openHelp();
	}

	HelpClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
