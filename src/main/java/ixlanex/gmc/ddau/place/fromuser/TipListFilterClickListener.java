/*
 * Click listener on the tip list fragment. It only checks the fragment's loadMoreListener, a
 * TipFilterOwner, for null and triggers no other call.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

final class TipListFilterClickListener implements View.OnClickListener {
    final TipListTipOfPlaceFragment fragment;

    TipListFilterClickListener(TipListTipOfPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.loadMoreListener != null) {
            TipFilterOwner filterOwner = fragment.loadMoreListener;
        }
    }
}
