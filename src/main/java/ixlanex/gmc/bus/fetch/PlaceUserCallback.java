package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.PlaceUserDTOExtend;

/**
 * Called by PlaceUserNotifier with the PlaceUserDTOExtend stored on the loader.
 */
public interface PlaceUserCallback {
	/**
	 * Called when data is available
	 * 
	 * @param placeUserInfo
	 */
	public void onPlaceUserLoaded(PlaceUserDTOExtend placeUserInfo);
}
