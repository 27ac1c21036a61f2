/*
 * Posted on the request's handler, it passes owner.result to placeUserListener.onResult when a
 * listener is set.
 */
package ixlanex.gmc.bus.request;

final class PlaceUserUpdateRunnable implements Runnable {

    final PlaceUserUpdateRequest owner;

    PlaceUserUpdateRunnable(PlaceUserUpdateRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.placeUserListener != null) {
            owner.placeUserListener.onResult(owner.result);
        }
    }
}
