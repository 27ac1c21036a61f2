/*
 * Passes the TipViewHolder stored as the clicked view's tag to TipAdapter.applyLike, so the view
 * must carry that holder as its tag.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class TipHolderClickListener implements View.OnClickListener {

    TipHolderClickListener(TipAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.applyLike((TipViewHolder) view.getTag());
    }

    final TipAdapter adapter;
}
