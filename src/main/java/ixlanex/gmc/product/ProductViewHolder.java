/*
 * Row holder for ProductAdapter that only keeps a link to its adapter.
 */
package ixlanex.gmc.product;

final class ProductViewHolder {
	final ProductAdapter mAdapter;

    ProductViewHolder(ProductAdapter adapter) {
        mAdapter = adapter;
    }
}
