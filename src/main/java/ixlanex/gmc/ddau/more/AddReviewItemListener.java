/*
 * Forwards tab events to AddReviewActivity. A reset opens the activity's filter. A selection
 * passes the tab position to the search fragment as its view mode. A refresh switches the activity
 * to mode 1.
 */
package ixlanex.gmc.ddau.more;

import ixlanex.gmc.ddau.home.TabSelectionListener;

final class AddReviewItemListener implements TabSelectionListener {

    /**
     * The activity instance.
     */
    final AddReviewActivity activity;


    /**
     * Creates an instance of AddReviewItemListener.
     *
     * @param activity The activity instance.
     */
    AddReviewItemListener(AddReviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onTabReset() {
        activity.openFilter();
    }

    @Override
    public final void selectTab(int position) {
        activity.searchFragment.setViewMode(position);
    }

    @Override
    public final void onTabRefresh() {
        activity.setMode(1);
    }

}
