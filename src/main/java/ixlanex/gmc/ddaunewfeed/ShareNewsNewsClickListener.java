/*
 * Opens news detail for the news ID stored as the clicked view's tag. A tag of another type throws
 * ClassCastException, and a null tag throws NullPointerException on unboxing.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class ShareNewsNewsClickListener implements View.OnClickListener {
    final ShareNewsListAdapter adapter;

    /**
     * @param a ShareNewsListAdapter
     */
    ShareNewsNewsClickListener(ShareNewsListAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        adapter.openNewsDetail(tag);
    }

}
