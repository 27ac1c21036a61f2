/*
 * Runs on loader.handler after DoResultCallback posts it, passing the stored loader.result to
 * doResultListener; with no listener set it does nothing.
 */
package ixlanex.gmc.bus.talk;

final class DoResultDelivery implements Runnable {
    final DoResultLoader loader;

    DoResultDelivery(DoResultLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if(this.loader.doResultListener != null)
        {
            DoResultListener listener = this.loader.doResultListener;
            listener.onDoResult(this.loader.result);
        }

    }
}
