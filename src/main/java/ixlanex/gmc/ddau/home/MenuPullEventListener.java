/*
 * Maps pull-to-refresh states of the menu scroll view onto the fragment's rightListener. Entering
 * PULL_TO_REFRESH reports a pull start, while RESET or REFRESHING reports a release.
 */
package ixlanex.gmc.ddau.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MenuPullEventListener
	implements PullToRefreshBase.OnPullEventListener<ScrollView>
{

	@Override
	public final void onPullEvent(PullToRefreshBase<ScrollView> pulltorefreshbase, com.handmark.pulltorefresh.library.PullToRefreshBase.State state, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode)
	{
		if (state == com.handmark.pulltorefresh.library.PullToRefreshBase.State.PULL_TO_REFRESH && fragment.rightListener != null)
			fragment.rightListener.onPullStarted();
		// Both a reset and the start of refreshing count as a release. Nothing is sent in either
		// check while rightListener is null.
		if ((state == com.handmark.pulltorefresh.library.PullToRefreshBase.State.RESET || state == com.handmark.pulltorefresh.library.PullToRefreshBase.State.REFRESHING) && fragment.rightListener != null)
			fragment.rightListener.onPullReleased();
	}

	MenuPullEventListener(MenuRightFragment menurightfragment)
	{
		fragment = menurightfragment;
	}

	final MenuRightFragment fragment;
}
