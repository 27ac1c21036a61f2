/*
 * Toggles the current user's useful mark on a review. The tapped layout carries its row's view
 * holder as its tag.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class ReviewHelpfulClickListener implements View.OnClickListener {
    ReviewHelpfulClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        this.adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View v) {
        // 1 toggles the "useful" state
        adapter.toggleLikeState(1, (ReviewViewHolder) v.getTag());
    }

    final ReviewListAdapter adapter;
}
