/*
 * Passes the owner's current placeBasic to filteredPlaceListener.onPlaceBasic when run, doing
 * nothing while no listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class PlaceFilterDeliverer implements Runnable {

    final PlaceFilterQuery owner;

    PlaceFilterDeliverer(final PlaceFilterQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.filteredPlaceListener != null) {
            owner.filteredPlaceListener.onPlaceBasic(owner.placeBasic);
        }
    }
}
