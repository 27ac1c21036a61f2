/*
 * Reacts to a profile change by hiding the login request layout, refreshing the right menu's
 * counters and setting the header notification count to 1. It then posts a HideProgressRunnable
 * that shows the share dialog 5000 ms later.
 */
package ixlanex.gmc.ddau.home;

import android.os.Handler;
import android.view.View;

import ixlanex.gmc.util.ProfileChangeListener;

final class HomeLoadCallback implements ProfileChangeListener {
  
  final HomeActivity activity;
  
  HomeLoadCallback(HomeActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onProfileChanged() {
    activity.loginRequestLayout.setVisibility(View.GONE);
    activity.menuRightFragment.refreshCounters();
    activity.headerHomeFragment.setNotificationCount(1);
    new Handler().postDelayed(new HideProgressRunnable(this), 5000L);
  }
}
