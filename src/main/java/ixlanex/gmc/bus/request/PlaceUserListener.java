/*
 * Callback that receives the decoded FPlaceUserDTOExtend from PlaceUserNotifier.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FPlaceUserDTOExtend;

public interface PlaceUserListener {
	void onPlaceUserLoaded(FPlaceUserDTOExtend result);
}
