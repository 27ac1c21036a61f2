/*
 * Opens the detail view for a tapped row through the fragment's simple adapter.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;
import android.widget.AdapterView;

final class ReviewListItemClickListener implements AdapterView.OnItemClickListener {

	final ReviewListReviewOfPlaceFragment fragment;
	ReviewListItemClickListener(ReviewListReviewOfPlaceFragment f) { fragment = f; }
	
	@Override
	public final void onItemClick(final AdapterView<?> arg0, final View view, final int position, final long arg3) {
		// The position must be a valid index into the fragment's reviews list, or get throws.
		fragment.simpleAdapter.openReviewDetail(fragment.reviews.get(position), view);
	}
}
