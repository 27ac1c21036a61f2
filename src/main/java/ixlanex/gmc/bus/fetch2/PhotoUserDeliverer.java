/*
 * Hands the owner's current photoUser to its photo listener when run, doing nothing while no
 * listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class PhotoUserDeliverer implements Runnable {

    final PhotoUserQuery owner;

    PhotoUserDeliverer(final PhotoUserQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.photoUserListener != null) {
            owner.photoUserListener.deliver(owner.photoUser);
        }
    }
}
