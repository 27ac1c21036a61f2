/*
 * Toggles the current user's funny mark on a review. The tag on the tapped layout is the row's
 * view holder.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class ReviewLikeClickListener implements View.OnClickListener {
    ReviewLikeClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        this.adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View v) {
        // 0 toggles the "funny" (like) state
        adapter.toggleLikeState(0, (ReviewViewHolder) v.getTag());
    }

    final ReviewListAdapter adapter;
}
