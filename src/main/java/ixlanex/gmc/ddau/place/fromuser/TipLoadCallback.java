/*
 * Stores a loaded tip on the edit screen and then builds its views, so setupViews sees the new
 * tip.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.tip.TipListener;
import ixlanex.gmc.dto.place.TipDTO;

final class TipLoadCallback implements TipListener {

	final TipCreate_EditTipActivity activity;
	TipLoadCallback(TipCreate_EditTipActivity a) { activity = a; }
	
	@Override
	public final void onTip(final TipDTO tipResult) {
		activity.tip = tipResult;
		activity.setupViews();
	}
}
