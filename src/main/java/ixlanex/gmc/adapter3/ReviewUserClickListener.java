/*
 * Opens the profile of the review's author when the name in the friend block is tapped, using the
 * Integer position tag.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class ReviewUserClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;

    ReviewUserClickListener(ReviewListAdapter reviewListAdapter) {
        super();
        adapter = reviewListAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openUserDetail(adapter.reviews.get(((Integer) view.getTag()).intValue()).getUserBasicInfo());
    }
}
