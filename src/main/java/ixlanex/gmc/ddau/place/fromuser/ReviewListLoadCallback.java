/*
 * Merges a loaded page of place reviews into the review list screen. Page 0 replaces the list and
 * fixes the expected total. Later pages append, and the footer loader hides once the expected
 * total is reached.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

import java.util.ArrayList;

import ixlanex.gmc.bus.fetch2.ReviewBasicListener;
import ixlanex.gmc.dto.place.FReviewBasicDTO;

final class ReviewListLoadCallback implements ReviewBasicListener {

	final ReviewListReviewOfPlaceActivity activity;
	ReviewListLoadCallback(ReviewListReviewOfPlaceActivity a) { activity = a; }
	
	@Override
	public final void deliver(final FReviewBasicDTO reviewOfPlace) {
		try {
			// Cleared first, so the paging listener may request another page.
			activity.reviewQuery.loading = false;
			if (activity.page == 0) {
				activity.loadingView.setVisibility(View.GONE);
				activity.reviews = reviewOfPlace.getLstItem();
				if (activity.reviews == null) activity.reviews = new ArrayList<>();
				activity.listFragment.setReviews(activity.reviews);
				// Checks the raw result rather than the replacement list, so only a null item list
				// removes the count footer.
				if (reviewOfPlace.getLstItem() == null) activity.listFragment.removeCountFooter();
				activity.unusedCount = reviewOfPlace.getCountAllResult();
				// A short first page ends paging: 7 items with pageSize 10 and a reported total of
				// 50 make the total 7.
				if (activity.reviews.size() < activity.pageSize)
					activity.unusedCount = activity.reviews.size();
				activity.listFragment.setResultCount(activity.reviews.size(), activity.unusedCount);
				if (activity.reviews.size() == activity.unusedCount)
					activity.listFragment.hideLoading();

			} else {
				activity.reviews.addAll(reviewOfPlace.getLstItem());
				activity.listFragment.refreshList(reviewOfPlace.getLstItem());
				activity.listFragment.setResultCount(activity.reviews.size(), activity.unusedCount);
				if (activity.reviews.size() >= activity.unusedCount)
					activity.listFragment.hideLoading();

			}
		} catch (Exception ex) { }
	}
}
