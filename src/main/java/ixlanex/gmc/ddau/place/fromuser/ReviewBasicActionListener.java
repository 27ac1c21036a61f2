/*
 * Callbacks for selecting a review or choosing a rating option on it.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

public interface ReviewBasicActionListener {
    void onReviewSelected(ReviewBasicDTO review);

    void onReviewRated(ReviewBasicDTO review, float rate);
}
