/*
 * Routes tip list events to TipListTipOfUserActivity. A click shows a popup keyed by the tip's
 * user and place ids. A rating opens the option menu with the tip's id, place, user and spam flag.
 * onTipDeleted opens the tip's detail.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.place.TipDTO;

final class TipActionAdapter implements TipActionListener {
	final TipListTipOfUserActivity activity;

	TipActionAdapter(TipListTipOfUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTipClick(TipDTO tip) {
		activity.showListPopup(tip.getUserID(), tip.getPlaceBasicInfo().getID());
	}

	@Override
	public final void onTipRated(TipDTO tip, float rate) {
		activity.showOptionMenu(rate, tip.getID(), tip.getPlaceBasicInfo(), tip.getUserID(), tip.getUserLike()
				.getSpam());
	}

	@Override
	public final void onTipDeleted(TipDTO tip) {
		activity.openTipDetail(tip);
	}
}
