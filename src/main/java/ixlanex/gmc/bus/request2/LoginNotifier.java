/*
 * Runnable that hands the DdauLoginManager's stored result to its resultListener, skipping the
 * call when none is set.
 */
package ixlanex.gmc.bus.request2;

final class LoginNotifier implements Runnable {
    final DdauLoginManager manager;

    LoginNotifier(DdauLoginManager ddauLoginManager) {
        this.manager = ddauLoginManager;
    }

    @Override
    public final void run() {
        if (this.manager.resultListener != null) {
            this.manager.resultListener.onResult(this.manager.result);
        }
    }
}
