package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

/**
 * Opens the profile for the user ID fixed at construction and held in IdClickListener's id. The
 * clicked view is ignored, and openUserDetail still does nothing when the data source reports that
 * ID.
 */
final class ShareNewsUserPositionClickListener extends IdClickListener {
    final ShareNewsListAdapter adapter;

    /**
     * @param a ShareNewsListAdapter
     * @param userId User ID
     */
    ShareNewsUserPositionClickListener(ShareNewsListAdapter a, int userId) {
        super(userId);
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        int userId = id;
        adapter.openUserDetail(userId);
    }

}
