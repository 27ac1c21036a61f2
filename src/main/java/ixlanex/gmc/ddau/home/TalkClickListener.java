/*
 * Forwards a tap on its view to MoreFragment.openTalk, which starts the talk screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class TalkClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openTalk();
	}

	TalkClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
