/*
 * Receives the FPlaceBasicDTO that a PlaceBasicLoader fetched and parsed.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FPlaceBasicDTO;

public interface PlaceBasicCallback {

	public void onPlaceBasicLoaded(FPlaceBasicDTO placeBasic);

}
