/*
 * Hands the owner's placeBasic to its listener when run, but only while pending is true and a
 * listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class PlaceBasicDeliverer implements Runnable {

    final PlaceBasicQuery owner;

    PlaceBasicDeliverer(final PlaceBasicQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.pending && owner.placeBasicListener != null) {
            owner.placeBasicListener.deliver(owner.placeBasic);
        }
    }
}
