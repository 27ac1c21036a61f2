/*
 * Hands the owner's current reviewBasic to its review listener when run, doing nothing while no
 * listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class ReviewBasicDeliverer implements Runnable {

    final ReviewBasicQuery owner;

    ReviewBasicDeliverer(final ReviewBasicQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.reviewBasicListener != null) {
            owner.reviewBasicListener.deliver(owner.reviewBasic);
        }
    }
}
