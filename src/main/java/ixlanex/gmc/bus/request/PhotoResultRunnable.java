/*
 * Runs on the request's handler after the reply is decoded and calls photoListener.onComplete()
 * with no arguments when a listener is set.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

final class PhotoResultRunnable implements Runnable {

    final PhotoRequest owner;

    PhotoResultRunnable(PhotoRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.photoListener != null) {
            DoResultDTO result = owner.result;
            owner.photoListener.onComplete();
        }
    }
}
