package ixlanex.gmc.bus.tip;

import ixlanex.gmc.dto.place.FTipDTO;

/**
 * The listener
 * 
 */
public interface PlaceTipListener {
	/**
	 * Called on success
	 * @param result
	 * 				FTipDTO object, contains a list of tips
	 */
	void onPlaceTipLoaded(FTipDTO result);
}
