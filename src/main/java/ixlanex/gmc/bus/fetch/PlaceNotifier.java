/*
 * Runs on the PlaceRequest's handler and passes its place field to placeListener, doing nothing
 * when none is set.
 */
package ixlanex.gmc.bus.fetch;

final class PlaceNotifier implements Runnable {
    final PlaceRequest request;

    PlaceNotifier(PlaceRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.placeListener != null) {
            this.request.placeListener.onPlaceLoaded(this.request.place);
        }
    }
}
