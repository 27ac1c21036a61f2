/*
 * Callbacks a tip list raises to its host; row taps arrive through onTipDeleted.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.place.TipDTO;

public abstract interface TipActionListener {
	public abstract void onTipClick(TipDTO tipDTO);

	public abstract void onTipRated(TipDTO tipDTO, float rate);

	public abstract void onTipDeleted(TipDTO tipDTO);
}
