package ixlanex.gmc.bus.tip;

import ixlanex.gmc.dto.place.FReviewBasicDTO;

/**
 * The listener
 * 
 */
public interface ReviewBasicListener {
	/**
	 * Called on success
	 * @param result
	 * 				The loaded review list
	 */
	void onReviewBasicLoaded(FReviewBasicDTO result);
}
