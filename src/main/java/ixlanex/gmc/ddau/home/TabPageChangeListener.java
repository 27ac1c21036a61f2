/*
 * Registered on the tab strip in HomeActivity.onCreate. Given a pager position, it picks the
 * header for that page: 0 is home with search, 1 is the nearby header (showTab 3), 2 is search
 * result, 3 is the home header titled for topics, and 4 is the home header showing the province
 * name. Any other position changes nothing.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.LocationHelper;

final class TabPageChangeListener implements com.astuetz.d {
    final HomeActivity activity;

    TabPageChangeListener(HomeActivity ctx){
        activity = ctx;
    }

    @Override
    public final void a(int position) {
        switch (position) {
            case 0:
                activity.showTab(0);
                activity.headerHomeFragment.showSearch();
                break;
            case 1:
                activity.showTab(3);
                break;
            case 2:
                activity.showTab(2);
                break;
            case 3:
                activity.showTab(0);
                activity.headerHomeFragment.setTitle(activity.getResources().getString(R.string.str_topics));
                break;
            case 4:
                activity.showTab(0);
                activity.headerHomeFragment.showProvince(LocationHelper.getInstance(activity).getProvinceName());
                break;
        }
    }
}
