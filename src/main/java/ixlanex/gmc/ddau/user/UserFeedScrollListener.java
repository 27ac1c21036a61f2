/*
 * Drives paging and top-of-list detection for the feed list in NewfeedFragmentForUser. On each
 * scroll it compares the loaded items with totalCount to either load the next page or hide the
 * footer, and it tells the fragment's listener when the list is fully scrolled up.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;
import android.widget.AbsListView;

final class UserFeedScrollListener implements AbsListView.OnScrollListener {
    final NewfeedFragmentForUser fragment;

    UserFeedScrollListener(NewfeedFragmentForUser fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Paging needs the loader, list and footer to exist. Once totalCount items are loaded, the
        // footer is hidden.
        if (this.fragment.pageLoader != null && this.fragment.listView != null && this.fragment.footerView != null)
            if (this.fragment.items.size() < this.fragment.totalCount) {
                // load the next page once the last loaded item is visible
                if (!this.fragment.pageLoader.isLoading() && this.fragment.listView.getLastVisiblePosition() >= this.fragment.items.size()) {
                    this.fragment.currentRefreshPage++;
                    // The isLoading check keeps repeated scroll callbacks from starting a second
                    // load while one is pending.
                    this.fragment.loadPage(this.fragment.page, true);
                }
            } else {
                // Reached once items.size() is at least totalCount, for example 40 loaded of 40,
                // so no further load starts.
                this.fragment.footerView.setVisibility(View.GONE);
            }
        // Reports the top only when position 0 is first visible and its view has y of 0 or more;
        // the null checks keep this from running on a list that has no children yet.
        if (this.fragment.pageLoader != null && this.fragment.listView != null && this.fragment.footerView != null && this.fragment.listView.getChildAt(0) != null && this.fragment.listView.getFirstVisiblePosition() == 0 && this.fragment.listView.getChildAt(0).getY() >= 0.0F && this.fragment.listener != null)
            this.fragment.listener.onAction();
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
