/*
 * Opens the detail view for a tapped row through the fragment's detail adapter.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;
import android.widget.AdapterView;

final class ReviewListFragmentItemClickListener implements AdapterView.OnItemClickListener {

	final ReviewListReviewOfPlaceFragment fragment;
	ReviewListFragmentItemClickListener(ReviewListReviewOfPlaceFragment f) { fragment = f; }
	
	@Override
	public final void onItemClick(final AdapterView<?> arg0, final View view, final int position, final long arg3) {
		// The row position indexes straight into the fragment's reviews list, so a position past
		// its end throws.
		fragment.detailAdapter.openReviewDetail(fragment.reviews.get(position), view);
	}
}
