/*
 * Supplies the home ViewPager with one fragment per tab, and the tab strip with icons and titles
 * from HomeActivity's static arrays. Each fragment it creates is also stored in a HomeActivity
 * field, so the activity can reach the current tab fragments.
 */
package ixlanex.gmc.ddau.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.astuetz.PagerSlidingTabStrip;

final class HomePagerAdapter extends FragmentStatePagerAdapter
	implements PagerSlidingTabStrip.IconTabProvider
{

	public HomePagerAdapter(HomeActivity activity, FragmentManager fragmentmanager)
	{
		super(fragmentmanager);
		this.activity = activity;
	}

	@Override
	public final int getPageIconResId(int i)
	{
		// Indexes tabIcons by page position, so tabIcons needs at least as many entries as
		// tabTitles, which sets the page count.
		return HomeActivity.tabIcons[i];
	}

	@Override
	public final int getCount()
	{
		return HomeActivity.tabTitles.length;
	}

	@Override
	public final Fragment getItem(int i)
	{
	Fragment fragment=null;
		switch (i)
		{
		// Positions outside 0 to 4 get the newsfeed fragment, the same as position 0.
		default:
			activity.userSession = NewsfeedFragment.getInstance();
			fragment = activity.userSession;
			break;

		case 0:
			activity.userSession = NewsfeedFragment.getInstance();
			fragment = activity.userSession;
			break;

		case 1:
			activity.nearbyManager = NearbyMapFragment.getInstance();
			fragment = activity.nearbyManager;
			break;

		case 2:
			// Of the five tab factories, only this one is given the activity.
			activity.searchManager = MapSearchFragment.getInstance(activity);
			fragment = activity.searchManager;
			break;

		case 3:
			activity.activityResultHandler = ThemeFragment.getInstance();
			fragment = activity.activityResultHandler;
			break;

		case 4:
			activity.appConfig = MoreFragment.getInstance();
			fragment = activity.appConfig;
			break;
		}
		return fragment;
	}

	@Override
	public final CharSequence getPageTitle(int i)
	{
		return HomeActivity.tabTitles[i];
	}

	final HomeActivity activity;
}
