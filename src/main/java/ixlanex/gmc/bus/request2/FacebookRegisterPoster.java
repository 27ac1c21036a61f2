/*
 * Posted to FacebookRegisterBus's handler; hands the stored result to resultListener, and skips
 * the call when none is set.
 */
package ixlanex.gmc.bus.request2;

final class FacebookRegisterPoster implements Runnable {
    final FacebookRegisterBus bus;

    FacebookRegisterPoster(FacebookRegisterBus bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        if (bus.resultListener != null) {
            bus.resultListener.onResult(bus.result);
        }
    }
}
