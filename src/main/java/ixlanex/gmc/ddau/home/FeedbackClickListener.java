/*
 * Forwards a tap on its view to MoreFragment.sendFeedbackEmail, which opens an email app chooser.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class FeedbackClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.sendFeedbackEmail();
	}

	FeedbackClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
