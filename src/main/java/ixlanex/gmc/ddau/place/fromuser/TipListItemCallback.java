/*
 * Turns tip list events into actions on the tip-of-place screen: open the user, open the tip, show
 * the rating popup, or show the user list popup.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;

final class TipListItemCallback implements TipItemCallback {
    final TipListTipOfPlaceActivity activity;

    TipListItemCallback(TipListTipOfPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserClicked(UserBasicDTO user) {
        activity.openUserDetail(user);
    }

    @Override
    public final void onTipClicked(TipDTO tip) {
        activity.openTipDetail(tip);
    }

    @Override
    public final void onTipRated(TipDTO tip, float rating) {
        // The popup gets the rating together with the tip's id, place, author id and spam flag.
        // getUserLike() must therefore be non-null.
        activity.showPopupMenu(rating, tip.getID(), tip.getPlaceBasicInfo(), tip.getUserID(),
                tip.getUserLike().getSpam());
    }

    @Override
    public final void onTipUserClicked(TipDTO tip) {
        activity.showUserListPopup(tip.getUserID());
    }
}
