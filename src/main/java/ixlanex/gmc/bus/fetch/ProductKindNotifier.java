/*
 * Runs on the ProductKindRequest's handler and passes productKind to productKindListener.onResult,
 * skipping the call when no listener is set.
 */
package ixlanex.gmc.bus.fetch;

final class ProductKindNotifier implements Runnable {
    final ProductKindRequest request;

    ProductKindNotifier(ProductKindRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.productKindListener != null) {
            this.request.productKindListener.onResult(this.request.productKind);
        }
    }
}
