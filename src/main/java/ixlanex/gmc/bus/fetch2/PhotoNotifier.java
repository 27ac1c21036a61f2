/*
 * Runnable posted to PhotoRequester's Handler. When it runs, it reads the requester's photo field
 * and passes it to photoListener, or does nothing once clear() or an unset listener leaves it
 * null.
 */
package ixlanex.gmc.bus.fetch2;

final class PhotoNotifier implements Runnable {
    final PhotoRequester requester;

    PhotoNotifier(PhotoRequester requester) {
        this.requester = requester;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.requester.photoListener != null) {
            this.requester.photoListener.onPhotosLoaded(this.requester.photo);
        }
    }
}
