/*
 * Callback with a single hook that asks the implementer to load the next page.
 */
package ixlanex.gmc.ddau.place.fromuser;

public abstract interface LoadMoreCallback
{
    public abstract void onLoadMore();
}
