package ixlanex.gmc.bus.fetch;

final class ProductKindNotifier2 implements Runnable {

    final ProductKindFetcher owner;

    ProductKindNotifier2(ProductKindFetcher productkindfetcher) {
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
