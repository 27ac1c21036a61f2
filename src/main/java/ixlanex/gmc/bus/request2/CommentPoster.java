package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Runs on the handler's thread. A successful comment update ends here, with the result left in
 * bus.result.
 */
final class CommentPoster implements Runnable {
    final CommentBus2 bus;

    CommentPoster(CommentBus2 bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        if (bus.resultListener != null) {
            // CommentListener2 declares no callback, so nothing is delivered
            CommentListener2 listener = bus.resultListener;
            DoResultDTO result = bus.result;
        }
    }
}
