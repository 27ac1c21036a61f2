/*
 * Applies the result of a relationship update that was started with a given friendState. State 1
 * shows the friends label, marks the profile accepted and sets icon 1; any other value, 2
 * included, shows add friend, clears the flag and sets icon 0.
 */
package ixlanex.gmc.ddau.user;

import android.widget.Toast;

import ixlanex.gmc.bus.request.RelationshipListener;
import ixlanex.gmc.ddau.R;

final class UserFriendStateListener implements RelationshipListener {
    final UserDetailActivity activity;

    private final int friendState;

    UserFriendStateListener(UserDetailActivity activity, int friendState) {
        this.activity = activity;
        this.friendState = friendState;
    }

    @Override
    public final void onComplete() {
        // friendState is set at construction, so the branch follows the state that was asked for,
        // not anything the server returns.
        if (this.friendState == 1) {
            this.activity.addFriendButton.setText(this.activity.getResources().getString(R.string.str_friends));
            this.activity.userProfile.getUserFriend().setIsAccept(true);
            this.activity.updateFriendIcon(1);
        } else {
            this.activity.addFriendButton.setText(this.activity.getResources().getString(R.string.str_add_friend));
            this.activity.userProfile.getUserFriend().setIsAccept(false);
            this.activity.updateFriendIcon(0);
        }
        // The toast is shown for both outcomes.
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.str_success), Toast.LENGTH_SHORT).show();
    }
}
