/*
 * When "show more" is pressed, asks the list fragment to load its next page. Any exception it
 * throws is ignored.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.ddau.place.ShowMoreListener;

final class SearchRetryCallback implements ShowMoreListener {
	final SearchFragmentForAddReview fragment;

	SearchRetryCallback(SearchFragmentForAddReview fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShowMore() {
		try {
			fragment.listFragment.loadNextPage();
		} catch (Exception e) {}
	}
}
