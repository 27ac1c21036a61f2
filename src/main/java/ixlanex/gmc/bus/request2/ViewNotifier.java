/*
 * Runnable posted by ViewResponseHandler; as ViewListener has no methods, run only copies
 * resultListener and result into locals and calls nothing on them.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

final class ViewNotifier implements Runnable {
    final ViewManager manager;

    ViewNotifier(ViewManager viewManager) {
        this.manager = viewManager;
    }

    @Override
    public final void run() {
        if (this.manager.resultListener != null) {
            ViewListener viewListener = this.manager.resultListener;
            DoResultDTO doResultDTO = this.manager.result;
        }
    }
}
