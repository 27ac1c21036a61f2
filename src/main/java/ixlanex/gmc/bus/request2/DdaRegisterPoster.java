/*
 * Posted to DdaRegisterBus's handler; delivers the stored result to resultListener when one is
 * set.
 */
package ixlanex.gmc.bus.request2;

final class DdaRegisterPoster implements Runnable {
    final DdaRegisterBus bus;

    DdaRegisterPoster(DdaRegisterBus bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        if (bus.resultListener != null) {
            bus.resultListener.onResult(bus.result);
        }
    }
}
