/*
 * When the profile changes, ends the menu's pull-to-refresh, tells any right listener the pull is
 * released, then redraws the menu views and reloads the profile.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.util.ProfileChangeListener;

final class MenuDataLoadListener
	implements ProfileChangeListener
{

	@Override
	public final void onProfileChanged()
	{
		fragment.refreshLayout.onRefreshComplete();
		// rightListener may be null, so it is notified only when set.
		if (fragment.rightListener != null)
			fragment.rightListener.onPullReleased();
		fragment.updateMenuViews();
		MenuRightFragment.reloadProfile(fragment);
	}

	MenuDataLoadListener(MenuRightFragment menurightfragment)
	{
		fragment = menurightfragment;
	}

	final MenuRightFragment fragment;
}
