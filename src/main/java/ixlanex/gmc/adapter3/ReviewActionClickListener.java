/*
 * Handles taps on a row's friend-count text: the Integer position tag picks the review that is
 * passed to the adapter's listener.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class ReviewActionClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;

    ReviewActionClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onReviewSelected(adapter.reviews.get(((Integer) view.getTag()).intValue()));
        }
    }
}
