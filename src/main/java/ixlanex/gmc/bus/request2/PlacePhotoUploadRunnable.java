package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.PhotoDTO;

/**
 * Tells photoListener the upload finished. No PhotoDTO is handed to it.
 */
final class PlacePhotoUploadRunnable implements Runnable {

    final PlacePhotoUploadRequest owner;

    /** Khởi tạo và truyền vào một đối tượng request */
    PlacePhotoUploadRunnable(final PlacePhotoUploadRequest extractor) {
        owner = extractor;
    }

    /** Báo cho người sử dụng có kết quả trả về */
    @Override public void run() {
        if(owner.photoListener != null) {
            final PhotoDTO photo = owner.photo;
            owner.photoListener.onComplete();
        }
    }
}
