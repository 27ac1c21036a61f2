/*
 * Continues an upload from the gallery: once a photo record arrives, it fetches that photo again
 * for the current user with the secure key, using PhotoDetailRequest when the launching intent's
 * userPhotoType is 2 and PhotoRequest otherwise. Both completion callbacks get the same selected
 * paths and close the gallery activity with the first one as result.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.request.PhotoDetailRequest;
import ixlanex.gmc.bus.request.PhotoRequest;
import ixlanex.gmc.bus.request2.PhotoUploadListener;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class PhotoLoadCallback implements PhotoUploadListener {
    /**
     * Passed on unchanged to whichever completion callback is chosen.
     */
    private final String[] selectedPaths;

    PhotoLoadCallback(String[] selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    @Override
    public final void onPhoto(PhotoDTO photo) {
        // The launching intent must carry extras; userPhotoType 2 takes the detail route, any
        // other value the plain photo route.
        if(ImageGalleryActivity.activity.getIntent().getExtras().getInt("userPhotoType") == 2) {
            PhotoDetailRequest request = new PhotoDetailRequest(ImageGalleryActivity.activity);
            request.setListener(new SinglePickCallback(this, selectedPaths));
            request.loadPhotoDetail(UserAccountHelper.getInstance(ImageGalleryActivity.activity).userId, photo.getID(), AppManager.getInstance().getSecureKey());
        } else {
            PhotoRequest photoRequest = new PhotoRequest(ImageGalleryActivity.activity);
            photoRequest.setListener(new MultiPickCallback(this, selectedPaths));
            photoRequest.loadPhoto(UserAccountHelper.getInstance(ImageGalleryActivity.activity).userId, photo.getID(), AppManager.getInstance().getSecureKey());
        }
    }

}
