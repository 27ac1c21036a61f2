/*
 * Opens the detail screen for the review whose row position is stored as an Integer tag on the
 * tapped comment area.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class ReviewCommentClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;

    ReviewCommentClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openReviewDetail(adapter.reviews.get(((Integer) view.getTag()).intValue()), view);
    }
}
