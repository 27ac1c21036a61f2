/*
 * Forwards a tap on its view to MoreFragment.openSettings, which starts the settings screen.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class SettingClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openSettings();
	}

	SettingClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
