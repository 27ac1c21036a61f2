/*
 * Posted on the request's handler, it calls photoDetailListener.onComplete() when a listener is
 * set. The callback carries no data, so the DTO remains only in the request's result field.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

final class PhotoDetailResultRunnable implements Runnable {

    final PhotoDetailRequest owner;

    PhotoDetailResultRunnable(PhotoDetailRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.photoDetailListener != null) {
            DoResultDTO result = owner.result;
            owner.photoDetailListener.onComplete();
        }
    }
}
