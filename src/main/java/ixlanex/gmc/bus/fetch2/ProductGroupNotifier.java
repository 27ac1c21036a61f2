/*
 * Runnable that ProductGroupResponseHandler posts to ProductGroupRequester's Handler. When it
 * runs, it reads the requester's group field and passes it to productGroupListener, or does
 * nothing if none is set.
 */
package ixlanex.gmc.bus.fetch2;

final class ProductGroupNotifier implements Runnable {
    final ProductGroupRequester requester;

    ProductGroupNotifier(ProductGroupRequester requester) {
        this.requester = requester;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.requester.productGroupListener != null) {
            this.requester.productGroupListener.onProductGroupLoaded(this.requester.group);
        }
    }
}
