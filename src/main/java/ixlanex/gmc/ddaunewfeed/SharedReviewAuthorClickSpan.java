/*
 * Click handler that keeps a user id in its IdClickListener base and asks the review share adapter
 * to open that user's detail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class SharedReviewAuthorClickSpan extends IdClickListener {
    final ReviewShareAdapter adapter;

    SharedReviewAuthorClickSpan(ReviewShareAdapter adapter, int userId) {
        super(userId);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openUserDetail(id);
    }
}
