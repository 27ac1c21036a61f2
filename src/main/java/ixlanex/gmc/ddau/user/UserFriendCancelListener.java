/*
 * After the cancel call completes, marks the profile's friendship as not accepted, puts the
 * add-friend text back on the button and sets friend icon state 0; userProfile and its
 * getUserFriend must be non-null.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request.SimpleCallback;
import ixlanex.gmc.ddau.R;

final class UserFriendCancelListener implements SimpleCallback {
    final UserDetailActivity activity;

    UserFriendCancelListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.userProfile.getUserFriend().setIsAccept(false);
        this.activity.addFriendButton.setText(this.activity.getResources().getString(R.string.str_add_friend));
        this.activity.updateFriendIcon(0);
    }
}
