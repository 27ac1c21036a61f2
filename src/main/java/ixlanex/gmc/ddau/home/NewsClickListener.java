/*
 * Forwards a tap on its view to MoreFragment.openNews, which starts the news screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class NewsClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openNews();
	}

	NewsClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
