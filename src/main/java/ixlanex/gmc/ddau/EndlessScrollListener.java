/*
 * Drives paged loading of a place's user photos in the grid: each scroll event checks whether the
 * list end is near and, if no request is pending, asks PhotoUserQuery for the next page of 12. The
 * loading flag and previousTotal keep requests from stacking up; PhotoPageCallback appends the
 * results, and the next scroll that sees more items clears the flag and advances page.
 */
package ixlanex.gmc.ddau;

import android.widget.AbsListView;

import ixlanex.gmc.bus.fetch2.PhotoUserQuery;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class EndlessScrollListener implements AbsListView.OnScrollListener {
    final ImageGridActivity activity;
    private int visibleThreshold;
    private int page;
    private int previousTotal;
    private boolean loading;

    EndlessScrollListener(ImageGridActivity activity) {
        this.activity = activity;
        visibleThreshold = 12;
        page = 0;
        // Starts at 12, so a request is counted as done only once the list grows past 12 items.
        previousTotal = 12;
        loading = false;
    }

    /**
     * The byte argument is ignored; this just calls the other constructor.
     */
    EndlessScrollListener(ImageGridActivity activity, byte b) {
        this(activity);
    }

    // loads the next page of 12 photos once the end of the list comes near
    @Override
    public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if(loading) {
            // A pending request counts as done only when the item count grows, so an empty page
            // leaves loading set and no further page is requested.
            if(totalCount > previousTotal) {
                loading = false;
                previousTotal = totalCount;
                page++;
            }
        }
        // Example: with 30 items, 6 visible and the first visible at 12, 30 - 6 = 24 and 12 + 12 =
        // 24, so 24 <= 24 and the next page is requested.
        if(!loading && ((totalCount - visibleCount) <= (firstVisible + visibleThreshold))) {
            // page starts at 0, so the first request from here asks for page 1.
            int current_page = page + 1;
            if(activity.photoLoader == null) {
                activity.photoLoader = new PhotoUserQuery(activity.getApplicationContext());
            }
            // The query object is reused across pages, but a fresh callback is attached each time.
            activity.photoLoader.setListener(new PhotoPageCallback(this));
            activity.photoLoader.loadPhotoUsers(activity.place.getID(), 1, UserAccountHelper.getInstance(activity.getApplicationContext()).userId, current_page, 12, AppManager.getInstance().getSecureKey());
            loading = true;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

}
