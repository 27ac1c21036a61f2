package ixlanex.gmc.bus.listing;

import ixlanex.gmc.ddaunewfeed.dto.FNewFeedDTO;

/**
 * The Interface NewFeedListener to be implemented for callbacks.
 */
public interface NewFeedListener {
    
    /**
     * Called once the data has been successfully loaded.
     *
     * @param response the response
     */
    void onFeedLoaded(FNewFeedDTO response);
}
