/*
 * Callbacks the review adapter fires when a row's menu button or friend-count text is tapped.
 */
package ixlanex.gmc.adapter3;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

public interface ReviewActionListener {
    void onReviewMenuOpened(ReviewBasicDTO reviewItem, float screenY);

    void onReviewSelected(ReviewBasicDTO reviewItem);
}
