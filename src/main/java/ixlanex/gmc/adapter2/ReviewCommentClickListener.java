/*
 * Opens the review detail for the row whose position is the comment button's Integer tag, and
 * records that row as the selection.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class ReviewCommentClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;

	ReviewCommentClickListener(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		int position = ((Integer) v.getTag());
		adapter.openReviewDetail(adapter.reviews.get(position), v);
	}
}
