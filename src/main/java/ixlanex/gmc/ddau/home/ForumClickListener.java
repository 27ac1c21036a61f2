/*
 * Forwards a tap on its view to MoreFragment.openForum, which opens the forum in a web view.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class ForumClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openForum();
	}

	ForumClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
