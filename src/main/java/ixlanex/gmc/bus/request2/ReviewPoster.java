/*
 * Run on ReviewBus's handler; delivers the stored result unless clearListener has removed the
 * listener.
 */
package ixlanex.gmc.bus.request2;

final class ReviewPoster implements Runnable {
    final ReviewBus bus;

    ReviewPoster(ReviewBus bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        if (bus.resultListener != null) {
            bus.resultListener.onResult(bus.result);
        }
    }
}
