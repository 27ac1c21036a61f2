/*
 * Callback fired when a list needs its next page of items.
 */
package ixlanex.gmc.ddau.place.fromuser;

public interface LoadMoreListener {
	void onLoadMore();
}
