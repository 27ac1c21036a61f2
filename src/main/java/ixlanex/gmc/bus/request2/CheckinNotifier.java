/*
 * Runnable posted by CheckinResponseHandler that passes manager.result to manager.resultListener,
 * doing nothing while no listener is set.
 */
package ixlanex.gmc.bus.request2;

final class CheckinNotifier implements Runnable {
    final CheckinManager manager;

    CheckinNotifier(CheckinManager checkinManager) {
        this.manager = checkinManager;
    }

    @Override
    public final void run() {
        if (this.manager.resultListener != null) {
            this.manager.resultListener.onResult(this.manager.result);
        }
    }
}
