package ixlanex.gmc.ddaunewfeed;

import android.view.View;

/**
 * Opens a user profile for the user ID stored as the clicked view's tag. Any non-Integer tag
 * throws ClassCastException, and a null tag fails on unboxing.
 */
final class ShareNewsUserClickListener implements View.OnClickListener {
    final ShareNewsListAdapter adapter;

    /**
     * @param a ShareNewsListAdapter
     */
    ShareNewsUserClickListener(ShareNewsListAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        adapter.openUserDetail(tag);
    }
}
