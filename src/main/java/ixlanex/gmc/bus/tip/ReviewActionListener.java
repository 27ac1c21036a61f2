package ixlanex.gmc.bus.tip;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * The listener
 * 
 */
public interface ReviewActionListener {
	/**
	 * Called on success
	 * @param result
	 * 				DoResultDTO object
	 */
	void onReviewActionDone(DoResultDTO result);
}
