package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

/**
 * Span that opens the author's profile for the id it was built with.
 */
final class ObjectClickListener2 extends IdClickListener {
    final ReviewShareAdapter adapter;

    ObjectClickListener2(ReviewShareAdapter adapter, int userId) {
        super(userId);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openUserDetail(id);
    }
}
