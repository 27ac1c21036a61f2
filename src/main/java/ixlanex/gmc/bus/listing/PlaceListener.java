package ixlanex.gmc.bus.listing;

import ixlanex.gmc.dto.FPlaceBasicDTO;

/**
 * The Interface PlaceListener to be implemented for callbacks.
 */
public interface PlaceListener {
    
    /**
     * Called once the data has been successfully loaded.
     *
     * @param response the response
     */
    void onPlaceLoaded(FPlaceBasicDTO response);
}
