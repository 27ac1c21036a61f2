/*
 * Click span that holds a tutorial id given at construction. A tap opens that tutorial's detail
 * screen through the adapter.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class TutorialLinkClickListener extends IdClickListener {
    final NewFeedShareTutorialAdapter adapter;

    TutorialLinkClickListener(NewFeedShareTutorialAdapter newfeedsharetutorialadapter, int i) {
        super(i);
        adapter = newfeedsharetutorialadapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openTutorialDetail(id);
    }
}
