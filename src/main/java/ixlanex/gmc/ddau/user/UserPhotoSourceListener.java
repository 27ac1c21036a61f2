/*
 * Maps dialog item 0 to respondFriendRequest with 1 and item 1 to respondFriendRequest with 2 on
 * UserDetailActivity; other values do nothing.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

final class UserPhotoSourceListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserPhotoSourceListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            default:
                return;
            case 0:
                UserDetailActivity.respondFriendRequest(this.activity, 1);
                return;
            case 1:
                break;
        }
        UserDetailActivity.respondFriendRequest(this.activity, 2);
    }
}
