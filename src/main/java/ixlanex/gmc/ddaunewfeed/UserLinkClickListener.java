/*
 * Click span that holds a user id given at construction. A tap hands it to the adapter's
 * openUserDetail, which may skip it.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class UserLinkClickListener extends IdClickListener {
    final NewFeedShareTutorialAdapter adapter;

    UserLinkClickListener(NewFeedShareTutorialAdapter newfeedsharetutorialadapter, int i) {
        super(i);
        adapter = newfeedsharetutorialadapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openUserDetail(id);
    }
}
