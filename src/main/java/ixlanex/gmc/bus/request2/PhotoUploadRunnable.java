package ixlanex.gmc.bus.request2;

/**
 * Delivers owner.photo to photoUploadListener when one is set, otherwise does nothing.
 */
final class PhotoUploadRunnable implements Runnable {

    final PhotoUploadRequest owner;

    /** Khởi tạo và truyền vào một đối tượng request */
    PhotoUploadRunnable(final PhotoUploadRequest extractor) {
        owner = extractor;
    }

    @SuppressWarnings("deprecation")
    @Override public void run() {
        if(owner.photoUploadListener != null) owner.photoUploadListener.onPhoto(owner.photo);
    }
}
