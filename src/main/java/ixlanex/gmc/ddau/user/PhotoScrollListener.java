/*
 * Pages photos in as the list scrolls: near the end, with no page pending, it requests the next
 * page with a PhotoPageCallback, and counts a later rise in row count as that page's arrival.
 */
package ixlanex.gmc.ddau.user;

import android.widget.AbsListView;

import ixlanex.gmc.bus.request.ServicePhotoLoader;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class PhotoScrollListener implements AbsListView.OnScrollListener {
    final UserListPhotoActivity activity;
    PhotoScrollListener(UserListPhotoActivity activity) {
        this.activity = activity;
    }

    // The byte argument only sets this constructor apart from the private one.
    PhotoScrollListener(UserListPhotoActivity activity, byte unused) {
        this(activity);
    }

    private boolean loading = false;
    /**
     * loading clears only once totalItemCount exceeds this; starting at 12, the list must pass 12
     * rows first.
     */
    private int lastTotal = 12;
    private int visibleThreshold = 12;
    /**
     * -1 means no page yet, so the first request asks for page 0.
     */
    private int page = -1;

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        if (loading) {
            if (totalItemCount > lastTotal) {
                loading = false;
                lastTotal = totalItemCount;
                page++;
            }
        }

        // E.g. 24 rows, 8 visible, first visible 4: 24 - 8 = 16 <= 4 + 12 = 16, so the next page
        // is requested.
        if (!loading
                && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            int curPage = page + 1;

            if (activity.photoLoader == null) {
                activity.photoLoader = new ServicePhotoLoader(activity);
            }

            activity.photoLoader
                    .setListener(new PhotoPageCallback(this));
            activity.photoLoader.loadPage(curPage, activity.pageSize,
                    activity.user.getID(),
                    UserAccountHelper.getInstance(activity.getApplicationContext()).userId,
                    AppManager.getInstance().getSecureKey());
            // Set after the request so later scroll events don't request again until the row count
            // grows.
            loading = true;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
