/*
 * Handles the choice in a photo dialog opened from UserDetailActivity, where viewId is the view
 * that was tapped. Item 0 opens the image gallery with argument 3 for the avatar view or 2 for the
 * cover photo, and item 1 dismisses the dialog.
 */
package ixlanex.gmc.ddau.user;

import android.content.DialogInterface;

import ixlanex.gmc.ddau.R;

final class UserAvatarPhotoDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    private final int viewId;

    UserAvatarPhotoDialogListener(UserDetailActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other which value, including the negative button constants, does nothing.
        switch (which) {
            default:
                return;
            case 1:
                dialog.dismiss();
                return;
            case 0:
                break;
        }
        // the clicked view decides which photo is picked
        switch (this.viewId) {
            // A viewId that is neither the avatar nor the cover does nothing, even for item 0.
            default:
                return;
            case R.id.iv_user_avatar:
                UserDetailActivity.openImageGallery(this.activity, 3);
                return;
            case R.id.iv_cover_photo:
                break;
        }
        UserDetailActivity.openImageGallery(this.activity, 2);
    }
}
