/*
 * Starts CheckinNearbyActivity from the More tab, but only after MoreFragment.isLoggedIn confirms
 * a user. Otherwise that method's toast is the only effect.
 */
package ixlanex.gmc.ddau.home;

import android.content.Intent;
import android.view.View;

final class QuickCheckinClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		if (fragment.isLoggedIn())
		{
			Intent intent = new Intent(fragment.getActivity(), CheckinNearbyActivity.class);
			fragment.startActivity(intent);
		}
	}

	QuickCheckinClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
