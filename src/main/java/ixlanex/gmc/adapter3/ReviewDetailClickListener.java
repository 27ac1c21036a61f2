/*
 * Opens the detail screen when a review's body is tapped, using the Integer position tag to pick
 * the review.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class ReviewDetailClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;

    ReviewDetailClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openReviewDetail(adapter.reviews.get(((Integer) view.getTag()).intValue()), view);
    }
}
