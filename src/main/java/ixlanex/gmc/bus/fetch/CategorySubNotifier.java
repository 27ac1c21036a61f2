/*
 * Posted on CategorySubFetcher's handler after a parse; passes the owner's current categorySub to
 * categorySubListener, skipping when none is set.
 */
package ixlanex.gmc.bus.fetch;

final class CategorySubNotifier implements Runnable {

    final CategorySubFetcher owner;

    CategorySubNotifier(CategorySubFetcher categorysubfetcher) {
        owner = categorysubfetcher;
    }

    @Override
    public final void run() {
        if (owner.categorySubListener != null) {
            owner.categorySubListener.onResult(owner.categorySub);
        }
    }
}
