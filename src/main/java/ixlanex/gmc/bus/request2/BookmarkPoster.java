/*
 * Posted to the bookmark bus's handler; passes the bus's stored result to resultListener if one is
 * set.
 */
package ixlanex.gmc.bus.request2;

final class BookmarkPoster implements Runnable {
    final BookmarkUpdateBus bus;

    BookmarkPoster(BookmarkUpdateBus bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        if (bus.resultListener != null) {
            bus.resultListener.onResult(bus.result);
        }
    }
}
