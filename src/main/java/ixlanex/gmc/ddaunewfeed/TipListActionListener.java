/*
 * Turns tip-list events into calls on the tip activity. A tip click shows the user list for the
 * tip's user and place. A rating opens the option popup with the tip's IDs, place and spam flag. A
 * delete event calls the activity's openTipDetail.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddau.user.TipActionListener;
import ixlanex.gmc.dto.place.TipDTO;

final class TipListActionListener implements TipActionListener {
	final TipListTipActivity activity;

	TipListActionListener(TipListTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTipClick(TipDTO tip) {
		activity.showUserList(tip.getUserID(), tip.getPlaceBasicInfo().getID());
	}

	@Override
	public final void onTipRated(TipDTO tip, float rating) {
		activity.showOptionPopup(rating, tip.getID(), tip.getPlaceBasicInfo(), tip.getUserID(), tip.getUserLike().getSpam());
	}

	@Override
	public final void onTipDeleted(TipDTO tip) {
		activity.openTipDetail(tip);
	}
}
