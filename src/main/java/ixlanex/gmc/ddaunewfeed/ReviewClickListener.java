/*
 * Attached to the review-title part of a shared-review heading; a click calls the adapter's
 * openReviewDetail with the inherited id and typeId fields.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class ReviewClickListener extends IdClickListener {
    final ReviewShareAdapter adapter;

    ReviewClickListener(ReviewShareAdapter adapter, int reviewId, int position) {
        super(reviewId, position);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openReviewDetail(id, typeId);
    }
}
