package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.ConfirmCallback;

/**
 * Confirm action from the image failure dialog that continues through onUploadComplete().
 */
final class ImageRetryCallback implements ConfirmCallback {
    final UploadStatusCallback owner;

   ImageRetryCallback(UploadStatusCallback param) {
      super();
      owner = param;
    }

    @Override
    public final void onConfirm() {
        owner.activity.onUploadComplete();
    }
}
