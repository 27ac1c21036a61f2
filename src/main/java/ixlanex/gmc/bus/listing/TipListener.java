package ixlanex.gmc.bus.listing;

import ixlanex.gmc.dto.place.FTipDTO;

/**
 * The Interface TipListener to be implemented for callbacks.
 */
public interface TipListener {
    
    /**
     * Called once the data has been successfully loaded.
     *
     * @param response the response
     */
    void onTipLoaded(FTipDTO response);
}
