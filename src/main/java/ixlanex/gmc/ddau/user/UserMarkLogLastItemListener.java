/*
 * Loads the next activity-log page when the last row becomes visible.
 */
package ixlanex.gmc.ddau.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class UserMarkLogLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

    private final UserMarkLogDetailFragment fragment;

    UserMarkLogLastItemListener(UserMarkLogDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLastItemVisible() {
        // A null adapter means the first page was empty, so paging never starts. Example: with
        // totalCount 23 and 20 rows shown, pageIndex goes to 2.
        if (!fragment.loading && fragment.adapter != null
                && fragment.adapter.getCount() < fragment.totalCount) {
            fragment.pageIndex++;
            fragment.loadData();
        }
    }
}
