/*
 * Like-request callback held for a SimpleReviewAdapter; onResult takes no action on the returned
 * result.
 */
package ixlanex.gmc.adapter2;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.dto.DoResultDTO;

final class ReviewLikeResultListener implements LikeListener {
    final SimpleReviewAdapter owner;

    ReviewLikeResultListener(SimpleReviewAdapter owner) {
        this.owner = owner;
    }

    public void onResult(DoResultDTO doResultDTO) {
    }
}
