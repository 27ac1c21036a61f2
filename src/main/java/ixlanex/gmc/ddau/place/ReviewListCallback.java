/*
 * Receives the review writers, stores them on the activity, lists them under the review title when
 * asked, and passes them with the total count to the detail fragment.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.request.UserBasicListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FUserBasicDTO;

final class ReviewListCallback implements UserBasicListener {
	final PlaceDetailActivity activity;
	private final Boolean showReviewList;

	ReviewListCallback(final PlaceDetailActivity activity, final Boolean showReviewList) {
		this.activity = activity;
		this.showReviewList = showReviewList;
	}
	
	@Override
	public final void onUserBasic(FUserBasicDTO users) {
		activity.reviewUsers = users.getLstItem();
		// Here the unboxing and showUsers run outside the try, so their exceptions propagate; only
		// the fragment update is guarded.
		if (showReviewList)
			activity.showUsers(activity.reviewUsers, activity
					.getResources().getString(
							R.string.str_list_user_write_review));
		try {
			activity.placeDetailFragment.setReviewUsers(
					activity.reviewUsers, users.getCountAllResult());
		} catch (Exception e) {
		}		
	}
}
