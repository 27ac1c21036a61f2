package ixlanex.gmc.bus.request2;

/**
 * Runs on the handler's thread and passes the latest bus.result. Nothing happens without a result
 * listener.
 */
final class BookmarkPoster implements Runnable {
    final BookmarkBus2 bus;

    BookmarkPoster(BookmarkBus2 bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        if (bus.resultListener != null) {
            bus.resultListener.onResult(bus.result);
        }
    }
}
