package ixlanex.gmc.bus.tip;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * The listener
 * 
 */
public interface PlaceTipActionListener {
	/**
	 * Called on success
	 * @param result
	 * 				DoResultDTO object
	 */
	void onPlaceTipActionDone(DoResultDTO result);
}
