/*
 * Records the row whose menu button was tapped as the adapter's selection, then reports that
 * review along with the button's top edge on screen.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class ReviewMenuClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;

    ReviewMenuClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.selectedHolder = (ReviewViewHolder) view.getTag();
            adapter.position = adapter.selectedHolder.position;

            int[] loc = new int[2];
            // loc[1] is the view's top in screen coordinates, and the callback receives it as
            // screenY.
            view.getLocationOnScreen(loc);
            adapter.listener.onReviewMenuOpened(adapter.reviews.get(adapter.position), loc[1]);
        }
    }
}
