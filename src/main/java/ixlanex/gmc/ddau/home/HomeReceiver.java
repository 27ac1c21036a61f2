/*
 * Counts pushed events while the home screen is registered for the RECEIVE_JSON action. It reads
 * the objectTypeId extra as an integer. Type 25 adds one to the profile's message total. Any other
 * type adds one to the notification total and updates the header badge. In both cases the right
 * menu's counters are refreshed so the new totals show.
 */
package ixlanex.gmc.ddau.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ixlanex.gmc.util.UserAccountHelper;

final class HomeReceiver extends BroadcastReceiver {

  final HomeActivity activity;

  HomeReceiver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Other actions are ignored; a null action would throw here, so this receiver expects intents
    // that carry one.
    if (intent.getAction().equals("ixlanex.gmc.ddau.home.RECEIVE_JSON")) {
      Log.d("bcrc", ">>>home>>");

      String objectType = intent.getStringExtra("objectId");
      // Integer.parseInt throws NumberFormatException if either extra is missing or not a decimal
      // integer, ending onReceive with an exception.
      int objectTypeInt = Integer.parseInt(objectType);
      objectType = intent.getStringExtra("objectTypeId");
      objectTypeInt = Integer.parseInt(objectType);
      // Type 25 means a message and every other value a notification; example: a notification
      // total of 4 is written back as 5.
      if (objectTypeInt != 25) {

        int notiTotal = UserAccountHelper.getInstance(activity.getApplicationContext()).profile.getNotificationTotal();

        UserAccountHelper
            .getInstance(activity.getApplicationContext())
            .profile
            .setNotificationTotal(notiTotal + 1);
        activity.menuRightFragment.refreshCounters();
        // The header badge is set to the constant 1, not to the new total; the message branch
        // leaves the header untouched.
        activity.headerHomeFragment.setNotificationCount(1);
      } else if (objectTypeInt == 25) {
        int messageTotal = UserAccountHelper.getInstance(activity.getApplicationContext()).profile.getMessageTotal();

        UserAccountHelper
            .getInstance(activity.getApplicationContext())
            .profile
            .setMessageTotal(messageTotal + 1);
        activity.menuRightFragment.refreshCounters();
      }
    }

  }

}
