/*
 * Fetches the next mark-log page when the list's last row comes into view.
 */
package ixlanex.gmc.ddau.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

final class MarkLogLastItemListener implements OnLastItemVisibleListener {
    final UserMarkLogActivity activity;
    MarkLogLastItemListener(UserMarkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItemVisible() {
        try {
            // Only when no load is running and fewer rows are shown than pendingCount, which
            // PointGroupResultCallback sets from the server total; e.g. 20 of 45 shown moves
            // pageOffset up one and loads.
            if (!activity.loading && activity.logAdapter.getCount() < activity.pendingCount) {
                activity.pageOffset++;
                activity.loadMarkLog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
