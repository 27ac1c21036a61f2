/*
 * Ends the gallery flow once the photo detail request completes: dismisses the shared progress
 * dialog if it is showing, sets the first selected path as the result and goes back.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.content.Intent;

import ixlanex.gmc.bus.request.PhotoDetailCallback;

final class SinglePickCallback implements PhotoDetailCallback {
    final PhotoLoadCallback parent;
    private final String[] paths;

    SinglePickCallback(PhotoLoadCallback parent, String[] imagePaths) {
        this.parent = parent;
        paths = imagePaths;
    }

    @Override
    public final void onComplete() {
        // The dialog is a static field on ImageGalleryActivity and may be null, hence the check.
        if(ImageGalleryActivity.progressDialog != null && ImageGalleryActivity.progressDialog.isShowing()) {
            ImageGalleryActivity.progressDialog.dismiss();
        }

        Intent i = new Intent();
        // Just paths[0] is returned, so at least one path must have been selected.
        i.putExtra("result", paths[0]);
        ImageGalleryActivity.activity.setResult(Activity.RESULT_OK, i);
        ImageGalleryActivity.activity.onBackPressed();
    }

}
