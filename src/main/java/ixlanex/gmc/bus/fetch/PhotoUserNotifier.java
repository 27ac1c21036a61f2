/*
 * Runs from PhotoUserFetcher's handler, reading photoUser when it runs and passing it to
 * onPhotoUserLoaded if a listener is set.
 */
package ixlanex.gmc.bus.fetch;

final class PhotoUserNotifier implements Runnable {

    final PhotoUserFetcher owner;

    PhotoUserNotifier(PhotoUserFetcher photouserfetcher) {
        owner = photouserfetcher;
    }

    @Override
    public final void run() {
        if (owner.photoUserListener != null) {
            owner.photoUserListener.onPhotoUserLoaded(owner.photoUser);
        }
    }
}
