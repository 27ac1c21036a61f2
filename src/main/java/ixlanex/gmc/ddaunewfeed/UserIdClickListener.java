/*
 * Plain click listener that reads the clicked view's tag as a user id, so the tag must be an
 * Integer, and asks the adapter to open that user.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class UserIdClickListener implements View.OnClickListener {
    final NewFeedShareTutorialAdapter adapter;

    UserIdClickListener(NewFeedShareTutorialAdapter newfeedsharetutorialadapter) {
        super();
        adapter = newfeedsharetutorialadapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openUserDetail(((Integer) view.getTag()).intValue());
    }
}
