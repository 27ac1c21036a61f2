/*
 * Handles the result of a friend request made from UserDetailActivity. A ban shows a warning and
 * resets the account, a true result changes the button to request-sent with friend icon state 2,
 * and a false result shows the server message as a short toast.
 */
package ixlanex.gmc.ddau.user;

import android.widget.Toast;

import ixlanex.gmc.bus.request.FriendRequestListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class UserFriendRequestListener implements FriendRequestListener {
    final UserDetailActivity activity;

    UserFriendRequestListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(this.activity, this.activity.getResources().getString(R.string.str_warning), result.getMessage());
            // The account helper here is obtained with the activity itself as its context.
            UserAccountHelper.getInstance(this.activity).reset();
            UserAccountHelper.getInstance(this.activity);
            return;
        }
        if (result.getResult()) {
            this.activity.addFriendButton.setText(this.activity.getResources().getString(R.string.str_request_sent));
            this.activity.updateFriendIcon(2);
            return;
        }
        // This path leaves the profile's accept flag and the button unchanged.
        Toast.makeText(this.activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
