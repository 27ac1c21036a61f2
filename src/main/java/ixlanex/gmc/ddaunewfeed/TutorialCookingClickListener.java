/*
 * Plain click listener that reads the clicked view's tag as the tutorial id, so that tag must be
 * an Integer, and opens the tutorial detail screen.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class TutorialCookingClickListener implements View.OnClickListener {
    final NewFeedShareTutorialAdapter adapter;

    TutorialCookingClickListener(NewFeedShareTutorialAdapter newfeedsharetutorialadapter) {
        super();
        adapter = newfeedsharetutorialadapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openTutorialDetail(((Integer) view.getTag()).intValue());
    }
}
