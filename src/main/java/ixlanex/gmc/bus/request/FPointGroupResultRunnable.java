/*
 * Posted to the request's handler, it passes the stored result to groupListener when one is set.
 */
package ixlanex.gmc.bus.request;

final class FPointGroupResultRunnable implements Runnable {

    final FPointGroupRequest owner;

    FPointGroupResultRunnable(FPointGroupRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.groupListener != null) {
            owner.groupListener.onLoaded(owner.result);
        }
    }
}
