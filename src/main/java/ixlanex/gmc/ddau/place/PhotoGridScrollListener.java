/*
 * Pages a place's photos into a grid as the user scrolls, in one of two modes: mode 1 shows
 * per-user photos through PhotoUserAdapter and PhotoUserQuery, and any other mode shows plain
 * photos through PhotoGridAdapter and PhotoRequester. Scrolling near the end starts a request for
 * the next page of 18. The reply callbacks append to userList or photoList, and the next onScroll
 * sees the larger count and allows another request.
 */
package ixlanex.gmc.ddau.place;

import android.widget.AbsListView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.dto.PhotoUserDTO;

final class PhotoGridScrollListener implements android.widget.AbsListView.OnScrollListener {
    final PlaceDetailImageActivity activity;
    ixlanex.gmc.adapter2.PhotoUserAdapter userAdapter;
    ixlanex.gmc.adapter2.PhotoGridAdapter photoAdapter;
    private ixlanex.gmc.bus.fetch2.PhotoUserQuery userLoader;
    private ixlanex.gmc.bus.fetch2.PhotoRequester photoLoader;
    List<PhotoUserDTO> userList;
    List<PhotoDTO> photoList;
    /**
     * A request starts once at most this many items remain after the visible ones.
     */
    private int threshold;
    /**
     * Last page that has arrived; -1 before any, so the first request asks for page 0.
     */
    private int page;
    /**
     * Item count when the last page arrived; a page counts as arrived only once the grid holds
     * more than this.
     */
    private int lastCount;
    private boolean loading;
    private GridView userGrid;
    private int mode;

    PhotoGridScrollListener(PlaceDetailImageActivity activity, GridView gridView, int mode) {
        super();
        this.activity = activity;
        threshold = 12;
        page = -1;
        lastCount = 12;
        loading = false;
        userList = new ArrayList<PhotoUserDTO>();
        photoList = new ArrayList<PhotoDTO>();
        userGrid = gridView;
        this.mode = mode;
        if (mode == 1) {
            userAdapter = new ixlanex.gmc.adapter2.PhotoUserAdapter(userList, activity, R.layout.item_user_image);
            userGrid.setAdapter(userAdapter);
        } else {
            photoAdapter = new ixlanex.gmc.adapter2.PhotoGridAdapter(photoList, activity, ixlanex.gmc.util.ImageLoaderConfig.squareFadeOptions);
            userGrid.setAdapter(photoAdapter);
        }
    }

    /**
     * Delegates to the three-argument constructor; the byte is not used.
     */
    PhotoGridScrollListener(PlaceDetailImageActivity activity, GridView gridView, int mode, byte ignored) {
        this(activity, gridView, mode);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: after an 18-item first page, totalItemCount 18 exceeds 12, so loading clears,
        // lastCount becomes 18 and page becomes 0. A reply that adds no items past lastCount
        // leaves loading set, and no new request starts.
        if (loading && totalItemCount > lastCount) {
            loading = false;
            lastCount = totalItemCount;
            page++;
        }
        // Request the next page once the end of the grid comes near
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + threshold) {
            // With 18 items, 9 visible and the first at 0, 18 - 9 = 9 is at most 0 + 12, so page 1
            // is requested.
            if (mode == 1) {
                int nextPage = page + 1;
                if (userLoader == null) {
                    userLoader = new ixlanex.gmc.bus.fetch2.PhotoUserQuery(activity.getApplicationContext());
                }
                // The loader is created once and reused, but it gets a new callback for each
                // request.
                userLoader.setListener(new PhotoUserListCallback(this));
                userLoader.loadPhotoUsers(activity.placeId, 1, ixlanex.gmc.util.UserAccountHelper.getInstance(activity.getApplicationContext()).userId, nextPage, 18, ixlanex.gmc.util.AppManager.getInstance().getSecureKey());
            } else {
                int nextPage = page + 1;
                if (photoLoader == null) {
                    photoLoader = new ixlanex.gmc.bus.fetch2.PhotoRequester(activity.getApplicationContext());
                }
                photoLoader.setListener(new PhotoGridPageCallback(this));
                photoLoader.fetchPhotos(activity.placeId, 1, ixlanex.gmc.util.UserAccountHelper.getInstance(activity.getApplicationContext()).userId, nextPage, 18, ixlanex.gmc.util.AppManager.getOrCreate(activity.getApplicationContext()).getSecureKey());
            }
            // Set right after sending, so later scroll events do not send the same page again.
            loading = true;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
