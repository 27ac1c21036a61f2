/*
 * Callback for a review's option tap, given the review and the tap's vertical screen position.
 */
package ixlanex.gmc.adapter2;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

public interface OnReviewOptionClickListener {
    void onOptionClick(final ReviewBasicDTO review, final float positionY);
}
