package ixlanex.gmc.bus.listing;

import ixlanex.gmc.dto.place.FReviewDetailDTO;

/**
 * The Interface ReviewListener to be implemented for callbacks.
 */
public interface ReviewListener {
    
    /**
     * Called once the data has been successfully loaded.
     *
     * @param response the response
     */
    void onReviewLoaded(FReviewDetailDTO response);
}
