package ixlanex.gmc.bus.fetch;

final class ProductKindFetcherNotifier implements Runnable {

    final ProductKindFetcher owner;

    ProductKindFetcherNotifier(ProductKindFetcher productkindfetcher) {
        owner = productkindfetcher;
    }

    @Override
    public final void run() {
        // Reads the field when run, so it delivers the last stored result.
        if (owner.purposeListener != null) {
            owner.purposeListener.onResult(owner.productKind);
        }
    }
}
