/*
 * Runnable posted to PlaceRequester's Handler. When it runs, it passes the requester's current
 * place field to placeListener, or skips delivery when that listener is null.
 */
package ixlanex.gmc.bus.fetch2;

final class PlaceNotifier implements Runnable {
    final PlaceRequester requester;

    PlaceNotifier(PlaceRequester requester) {
        this.requester = requester;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.requester.placeListener != null) {
            this.requester.placeListener.onPlaceLoaded(this.requester.place);
        }
    }
}
