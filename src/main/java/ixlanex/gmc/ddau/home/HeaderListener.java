/*
 * Relays header events from HeaderHomeFragment back into HomeActivity, which sets this callback in
 * onCreate and whose package-visible fields it reads directly.
 */
package ixlanex.gmc.ddau.home;

import android.content.Context;

import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;

final class HeaderListener implements HeaderCallback {
    final HomeActivity activity;

    HeaderListener(HomeActivity ctx){
        activity = ctx;
    }

    @Override
    public final void onSearchOpened() {
        // 5 is Gravity.RIGHT, the right-side drawer. The call opens or closes that drawer and
        // flips the menu icon to match, just as the drawer callbacks in HomeActivity do.
        if (activity.drawerLayout.isDrawerOpen(5)){
            activity.headerHomeFragment.setMenuIcon(true);
            activity.drawerLayout.closeDrawers();
        }
        else {
            activity.headerHomeFragment.setMenuIcon(false);
            activity.drawerLayout.openDrawer(5);
        }
    }

    @Override
    public final void onSearchClosed() {
        activity.showConfirmDialog("Thông báo", "Bạn có muốn mở\n" + AppManager.deviceSecret + "?", "Đồng ý", "Hủy bỏ");
    }

    @Override
    public final void onResultsChanged() {
        // The province id is stored first so that HomeActivity.onResume does not see it as a
        // change and reload everything a second time.
        activity.getSharedPreferences("sc", Context.MODE_PRIVATE).edit().putInt("cpv", LocationHelper.getInstance(activity).getProvinceId()).commit();
        if (activity.searchManager != null ) {
            activity.searchManager.refreshProvinceFilter();
        }
        // The topic and province updates are wrapped separately, so a failure in one does not stop
        // the other.
        try {
            activity.activityResultHandler.loadTopics();
        } catch(Exception throwable){
        }
        try {
            activity.headerSearchInputFragment.changeProvince(LocationHelper.getInstance(activity).province);
        } catch(Exception throwable){
        }
    }

    @Override
    public final void onReset() {
        // Moves to the search page and shows the input header. It also sets searchOpened, so Back
        // later returns to page 0.
        activity.pager.setCurrentItem(2);
        activity.showTab(1);
        activity.searchOpened = true;
        activity.headerSearchInputFragment.submitSearch();
    }
}
