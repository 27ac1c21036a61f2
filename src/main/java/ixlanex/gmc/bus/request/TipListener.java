/*
 * Callback interface that receives one FTipDTO once a tip has been loaded.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.place.FTipDTO;

public interface TipListener {
	void onTipLoaded(FTipDTO tip);
}
