/*
 * Finishes the gallery flow after a photo request completes: closes the shared progress dialog if
 * it is showing, returns the first chosen path as the result extra, and goes back.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.content.Intent;

import ixlanex.gmc.bus.request.PhotoCallback;

final class MultiPickCallback implements PhotoCallback {
    final PhotoLoadCallback parent;
    private final String[] paths;

    MultiPickCallback(PhotoLoadCallback parent, String[] imagePaths) {
        this.parent = parent;
        paths = imagePaths;
    }

    @Override
    public final void onComplete() {
        if(ImageGalleryActivity.progressDialog != null && ImageGalleryActivity.progressDialog.isShowing()) {
            ImageGalleryActivity.progressDialog.dismiss();
        }

        Intent i = new Intent();
        // Only paths[0] is returned even when several were chosen, so the array must hold at least
        // one path.
        i.putExtra("result", paths[0]);
        ImageGalleryActivity.activity.setResult(Activity.RESULT_OK, i);
        // The result is set before going back so it is already in place.
        ImageGalleryActivity.activity.onBackPressed();
    }

}
