/*
 * Runnable holding a CommentUpdateBus; when its resultListener is set, run only copies that
 * listener and the bus result into locals.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

final class CommentPoster implements Runnable {
    final CommentUpdateBus bus;

    CommentPoster(CommentUpdateBus bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        if (bus.resultListener != null) {
            // CommentUpdateListener declares no callback, so nothing is delivered
            CommentUpdateListener listener = bus.resultListener;
            DoResultDTO result = bus.result;
        }
    }
}
