/*
 * User and tip taps open their detail screens. Rating a tip opens the option menu with the value 6
 * and the tip's ID, place, author and spam flag. Tapping the tip's user shows the users list for
 * its author.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.place.fromuser.TipItemCallback;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;

final class TipActionCallback implements TipItemCallback {
	final PlaceDetailActivity activity;
	
	TipActionCallback(PlaceDetailActivity activity) {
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
	public final void onTipRated(TipDTO tip, float rate) {
			activity.showMenuOption(rate, tip.getID(),
					6, tip.getPlaceBasicInfo(),
					tip.getUserID(), tip.getUserLike().getSpam());

	}

	@Override
	public final void onTipUserClicked(TipDTO tip) {
		int userId = tip.getUserBasicInfo().getID();
		tip.getID();
		activity.showListUser(userId, 6);

	}

}
