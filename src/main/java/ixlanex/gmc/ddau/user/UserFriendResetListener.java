/*
 * After the delete call completes, restores the add-friend text and friend icon state 0; unlike
 * UserFriendCancelListener, it leaves the profile's accept flag untouched.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request.FriendDeleteListener;
import ixlanex.gmc.ddau.R;

final class UserFriendResetListener implements FriendDeleteListener {
    final UserDetailActivity activity;

    UserFriendResetListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.addFriendButton.setText(this.activity.getResources().getString(R.string.str_add_friend));
        this.activity.updateFriendIcon(0);
    }
}
