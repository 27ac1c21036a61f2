/*
 * Callback that receives the parsed PlaceDTO from PlaceNotifier.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.PlaceDTO;

public interface PlaceListener {
    void onPlaceLoaded(PlaceDTO placeDTO);
}
