/*
 * Forwards a tap on its view to MoreFragment.openAddReview, which starts the add-review screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class AddReviewClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openAddReview();
	}

	AddReviewClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
