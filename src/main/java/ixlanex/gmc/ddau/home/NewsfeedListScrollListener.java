package ixlanex.gmc.ddau.home;

import android.view.View;
import android.widget.AbsListView;

final class NewsfeedListScrollListener implements AbsListView.OnScrollListener {
    /** The owning fragment. */
	final NewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner the owning fragment
	 */
    NewsfeedListScrollListener(NewsfeedFragment owner) {
		this.owner = owner;
	}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        try {
            View c = view.getChildAt(0);
            // maxChildHeight keeps the tallest first row seen and serves as the row height. Example:
            // row 3 with top at -20 and height 100 gives 320.
            owner.maxChildHeight = Math.max(owner.maxChildHeight, c.getHeight());

            int scrollY = -c.getTop() + (view.getFirstVisiblePosition() * owner.maxChildHeight);

            owner.onScrollChanged(scrollY);
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // The next page is requested when loadState is 0 and the last visible row reaches the
        // second-to-last item.
        if (owner.loadState == 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
            owner.loadNextPage();
        }
    }
}
