/*
 * Merges a loaded page of reviews into the review list screen. Page 0 replaces the list and sets
 * the expected total. Later pages append any items and cut the total down when a page comes back
 * short, which stops paging.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

import java.util.ArrayList;

import ixlanex.gmc.bus.tip.ReviewBasicListener;
import ixlanex.gmc.dto.place.FReviewBasicDTO;

final class ReviewListMoreLoadCallback implements ReviewBasicListener {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewListMoreLoadCallback(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void onReviewBasicLoaded(final FReviewBasicDTO reviewOfPlace) {
		try {
			// Cleared first, so the load-more listener can ask for another page.
			activity.reviewListRequest.loading = false;
			if (activity.page == 0) {
				activity.loadingView.setVisibility(View.GONE);
				activity.reviews = reviewOfPlace.getLstItem();
				if (activity.reviews == null) activity.reviews = new ArrayList<>();
				activity.listFragment.setReviews(activity.reviews);
				if (reviewOfPlace.getLstItem() == null) activity.listFragment.removeCountFooter();
				activity.unusedCount = reviewOfPlace.getCountAllResult();
				if (activity.reviews.size() < activity.pageSize)
					activity.unusedCount = activity.reviews.size();
				activity.listFragment.setResultCount(activity.reviews.size(), activity.unusedCount);
				if (activity.reviews.size() == activity.unusedCount)
					activity.listFragment.hideLoading();

			} else {
				// A null list on a later page is skipped rather than appended.
				if (reviewOfPlace.getLstItem() != null) {
					activity.reviews.addAll(reviewOfPlace.getLstItem());
					activity.listFragment.refreshList(reviewOfPlace.getLstItem());
				}
				// A short or null page marks the end: with 20 loaded, pageSize 10 and a page of 4,
				// the 24 loaded items become the total.
				if (reviewOfPlace.getLstItem() == null || reviewOfPlace.getLstItem().size() < activity.pageSize)
					activity.unusedCount = activity.reviews.size();
				activity.listFragment.setResultCount(activity.reviews.size(), activity.unusedCount);
				// Uses >= so that a total cut to the loaded count still hides the loader.
				if (activity.reviews.size() >= activity.unusedCount)
					activity.listFragment.hideLoading();

			}
		} catch (Exception ex) { }
	}
}
