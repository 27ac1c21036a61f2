/*
 * Adapter events from the tip list fragment are passed on to its actionListener. While no listener
 * is set, each event is dropped.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.adapter2.TipSelectionListener;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;

final class TipListFragmentCallback implements TipSelectionListener {
    final TipListTipOfPlaceFragment fragment;

    TipListFragmentCallback(TipListTipOfPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showUserBasic(UserBasicDTO user) {
        if (fragment.actionListener != null) {
            fragment.actionListener.onUserClicked(user);
        }
    }

    @Override
    public final void showTip(TipDTO tip) {
        // showTip goes to onTipUserClicked, not onTipClicked. Row taps reach onTipClicked through
        // TipListItemClickListener instead.
        if (fragment.actionListener != null) {
            fragment.actionListener.onTipUserClicked(tip);
        }
    }

    @Override
    public final void rateTip(TipDTO tip, float rating) {
        if (fragment.actionListener != null) {
            fragment.actionListener.onTipRated(tip, rating);
        }
    }
}
