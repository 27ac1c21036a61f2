/*
 * Turns MenuRightFragment events into HomeActivity calls: onItemsRefreshed opens login,
 * onLoadingStarted logs out, onCheckinUpdated clears the badge, and the pull events lock and
 * unlock the drawer.
 */
package ixlanex.gmc.ddau.home;

final class MenuListener implements MenuRightListener {
    final HomeActivity activity;

    MenuListener(HomeActivity ctx){
        activity = ctx;
    }

    @Override
    public final void onItemsRefreshed() {
        activity.openLogin();
    }

    @Override
    public final void onLoadingStarted() {
        activity.logout();
    }

    @Override
    public final void onCheckinUpdated() {
        try {
            activity.headerHomeFragment.setNotificationCount(0);
        } catch(Exception throwable){
            //Ignore NullPointerException here.
        }
    }

    @Override
    public final void onPullStarted() {
        // 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN, which keeps the drawer open while the pull
        // lasts; 0 on release unlocks it.
        activity.drawerLayout.setDrawerLockMode(2);
    }

    @Override
    public final void onPullReleased() {
        activity.drawerLayout.setDrawerLockMode(0);
    }
}
