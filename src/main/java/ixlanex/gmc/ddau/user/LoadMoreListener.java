/*
 * Callback a list raises near its end to request the next page.
 */
package ixlanex.gmc.ddau.user;

public interface LoadMoreListener {
	void onLoadMore();
}
