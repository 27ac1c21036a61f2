/*
 * Forwards a tap on its view to MoreFragment.openAddPlace, which acts only for a logged-in user.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class AddPlaceClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openAddPlace();
	}

	AddPlaceClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
