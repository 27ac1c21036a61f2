package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FPlaceDTO;

/**
 * Receives the parsed place page on success only; failures go to onError.
 */
public interface PlaceListener {
	void onPlaceLoaded(FPlaceDTO result);
}
