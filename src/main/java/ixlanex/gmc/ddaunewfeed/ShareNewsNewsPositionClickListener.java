package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

/**
 * Opens news detail for the news ID fixed at construction and kept in IdClickListener's id field.
 * The clicked view and its tag are ignored, so each news item needs its own listener instance.
 */
final class ShareNewsNewsPositionClickListener extends IdClickListener {
    final ShareNewsListAdapter adapter;

    /**
     * @param a ShareNewsListAdapter
     * @param newsId News ID
     */
    ShareNewsNewsPositionClickListener(ShareNewsListAdapter a, int newsId) {
        super(newsId);
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        int newsId = id;
        adapter.openNewsDetail(newsId);
    }

}
