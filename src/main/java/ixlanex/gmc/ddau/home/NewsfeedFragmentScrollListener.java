/*
 * On each scroll event, estimates the list's pixel scroll offset for the owning fragment and
 * starts loading the next page when a row past the loaded items comes into view. It reads and
 * writes the fragment's shared paging state: items, totalCount, currentRefreshPage, pageLoader and
 * footerView. Once every item is loaded, the footer is hidden instead of loading more.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import ixlanex.gmc.util.UserAccountHelper;

final class NewsfeedFragmentScrollListener implements AbsListView.OnScrollListener {
    /** The owning fragment. */
    final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     *
     * @param owner owning fragment
     */
    NewsfeedFragmentScrollListener(ServiceNewsfeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {

        try {
            View c = view.getChildAt(0);
            // maxChildHeight keeps the tallest first row seen and stands in for every row's
            // height; for example, position 5 with top at -30 and height 80 gives 430.
            owner.maxChildHeight = Math.max(owner.maxChildHeight, c.getHeight());

            int scrollY = -c.getTop() + (view.getFirstVisiblePosition() * owner.maxChildHeight);

            owner.onScrollOffset(scrollY);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // Paging runs only when the loader, list and footer all exist.
        if (owner.pageLoader != null) {
            if (owner.listView != null) {
                if (owner.footerView != null) {
                    if (owner.items.size() < owner.totalCount) {
                        // A last visible position at or past items.size() means a row below the
                        // loaded items is showing; the isLoading check stops a second request
                        // while a page is still loading.
                        if (!owner.pageLoader.isLoading()
                                && owner.listView.getLastVisiblePosition() >= owner.items.size()) {
                            // The page counter is advanced before loadPage, which gets the current
                            // user's id and false.
                            owner.currentRefreshPage++;
                            owner.loadPage(UserAccountHelper.getInstance(owner.getActivity()).userId, false);
                        }
                    } else {
                        owner.footerView.setVisibility(LinearLayout.GONE);
                    }
                }
            }
        }
    }
}
