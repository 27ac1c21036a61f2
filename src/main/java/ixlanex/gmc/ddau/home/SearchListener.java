/*
 * Result-header listener set in HomeActivity.onCreate. It opens the map search filter, forwards
 * the display mode to the map search fragment, and switches back to the search input header.
 */
package ixlanex.gmc.ddau.home;

final class SearchListener implements TabSelectionListener {
    final HomeActivity activity;

    SearchListener(HomeActivity ctx){
        activity = ctx;
    }

    @Override
    public final void onTabReset() {
        activity.openFilter(2);
    }

    @Override
    public final void selectTab(int mode) {
        activity.searchManager.setDisplayMode(mode);
    }

    @Override
    public final void onTabRefresh() {
        activity.showTab(1);
    }
}
