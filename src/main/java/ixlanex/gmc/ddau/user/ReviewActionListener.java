/*
 * Declares the three review events that the user's review list fragment forwards to its host;
 * ReviewOfUserActionListener implements it for the list activity.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

public interface ReviewActionListener {
    void onReviewClick(ReviewBasicDTO review);

    void onRatingChanged(ReviewBasicDTO review, float rating);

    void onReviewDelete(ReviewBasicDTO review);
}
