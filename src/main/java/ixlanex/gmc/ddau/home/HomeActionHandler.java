/*
 * Routes the two HomeActionListener events to HomeActivity: the first tab calls openFilter(3), and
 * a home refresh calls reloadNearby.
 */
package ixlanex.gmc.ddau.home;

final class HomeActionHandler implements HomeActionListener {
  
  final HomeActivity activity;
  
  HomeActionHandler(HomeActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onFirstTab() {
    activity.openFilter(3);
  }
  
  @Override
  public final void onHomeRefresh() {
    activity.reloadNearby();
  }
}
