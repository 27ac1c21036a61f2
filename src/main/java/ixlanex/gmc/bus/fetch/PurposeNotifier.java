/*
 * Runnable that passes the fetcher's productKind to its purposeListener, reading both only when
 * run, and does nothing without a listener.
 */
package ixlanex.gmc.bus.fetch;

final class PurposeNotifier implements Runnable {

    final PurposeFetcher owner;

    PurposeNotifier(PurposeFetcher fetcher) {
        owner = fetcher;
    }

    @Override
    public final void run() {
        if (owner.purposeListener != null) {
            owner.purposeListener.onResult(owner.productKind);
        }
    }
}
