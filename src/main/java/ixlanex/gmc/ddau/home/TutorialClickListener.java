/*
 * Forwards a tap on its view to MoreFragment.openTutorial, which starts the tutorial screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class TutorialClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openTutorial();
	}

	TutorialClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
