package ixlanex.gmc.bus.tip;

import ixlanex.gmc.dto.place.ReviewDetailDTO;

/**
 * The listener
 * 
 */
public interface ReviewDetailListener {
	/**
	 * Called on success
	 * @param reviewNoList
	 * 				ReviewDetailDTO object
	 */
	void onReviewDetailLoaded(ReviewDetailDTO reviewNoList);
}
