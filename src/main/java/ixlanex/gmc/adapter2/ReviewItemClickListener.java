/*
 * Opens the review detail for the row whose body container was tapped, using the position in the
 * view's Integer tag.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class ReviewItemClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	ReviewItemClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		int position = ((Integer) v.getTag());
		adapter.openReviewDetail(adapter.reviews.get(position), v);
	}
}
