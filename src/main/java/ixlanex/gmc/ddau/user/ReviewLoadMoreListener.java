/*
 * A callback with a single method, onLoadMore, which takes no arguments.
 */
package ixlanex.gmc.ddau.user;

public interface ReviewLoadMoreListener {
    void onLoadMore();
}
