/*
 * Per-row state kept on a ShareReviewHolder: the parsed review and the main object id, both filled
 * by bindView.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Review;

public final class ReviewBinding {
    DTO_Extra_Review review;
    int mainObjectId;
    final ReviewShareAdapter adapter;

    public ReviewBinding(ReviewShareAdapter adapter) {
        this.adapter = adapter;
    }
}
