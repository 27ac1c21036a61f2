/*
 * Fills the review detail screen once its data arrives. It records a view of the review and copies
 * the review, user, place, rating and photo parts onto the activity. It then binds views and click
 * listeners and sets an OK result that carries the loaded detail.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;

import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.bus.tip.ReviewDetailListener;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.util.UserAccountHelper;

final class ReviewDetailLoadCallback implements ReviewDetailListener {
	final ReviewDetailActivity activity;

	ReviewDetailLoadCallback(ReviewDetailActivity reviewDetailActivity) {
		activity = reviewDetailActivity;
	}

	@Override
	public void onReviewDetailLoaded(ReviewDetailDTO dto) {

		// ghi nhan luot xem của object la review
		UserViewBus uvb = UserViewBus
				.getInstance(activity.getApplicationContext());
		uvb.recordUserView(activity.reviewId, 3,
				UserAccountHelper.getInstance(activity.getApplicationContext()).userId);

		activity.reviewDetail = dto;

		activity.reviewInfo = activity.reviewDetail.getReviewInfo();
		// friendWriteTotal is held by the activity, not the server reply, so it is copied onto
		// each newly loaded reviewInfo.
		activity.reviewInfo
				.setFriendWriteTotal(activity.friendWriteTotal);
		activity.userBasic = activity.reviewDetail.getUserInfo();
		activity.placeBasic = activity.reviewDetail.getPlaceBasicInfo();
		activity.placeRating = activity.reviewDetail.getRatting();
		activity.servicePhotos = activity.reviewDetail.getListPhoto();
		// Each photo is given the author's basic info; when userBasic is null, the photos are left
		// as they are.
		for (int i = 0; i < activity.servicePhotos.size(); i++) {
			if (activity.userBasic != null)
				activity.servicePhotos.get(i)
						.setUserBasicInfo(activity.userBasic);
		}

		// A place name passed in by the caller wins; the server's name fills it only when it is
		// null or empty.
		if (activity.placeBasic != null
				&& (activity.placeName == null || activity.placeName.length() == 0)) {
			activity.placeName = activity.placeBasic.getName();
		}

		activity.bindReviewData();
		activity.bindClickListeners();
        // Result code 0 marks a load; ReviewDeleteCallback later overwrites it with 1 on the same
        // intent after a deletion.
        activity.resultIntent.putExtra(
				"EXTRA_ACTION_RESULT_CODE", 0);
        activity.resultIntent.putExtra("REVIEW_USER_LIKE_RESULT"
				, activity.reviewDetail);
        activity.resultIntent.putExtra("EXTRA_REVIEW_IS_HOT"
				,activity.isHot);
        activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        

	}
}
