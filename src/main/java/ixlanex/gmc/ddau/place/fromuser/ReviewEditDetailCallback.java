/*
 * Prepares the review editor when the existing review loads. It dismisses the progress dialog and
 * stores the detail. If the review's approve state is 5, it shows an OK dialog that closes the
 * editor instead of building the form. Otherwise it copies user, rating and photos, and the place
 * only when none was passed in, then calls setupViews.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.bus.tip.ReviewDetailListener;
import ixlanex.gmc.util.DialogHelper;

final class ReviewEditDetailCallback implements ReviewDetailListener {
	final ReviewCreate_EditReviewActivity activity;

	ReviewEditDetailCallback(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	@Override
	public void onReviewDetailLoaded(ReviewDetailDTO dto) {
		DialogHelper.dismissProgressDialog();

		activity.reviewDetail = dto;
		activity.reviewInfo = activity.reviewDetail.getReviewInfo();
		String errorMsg = "";
		// approve state 5: the review is being deleted and can no longer be edited
		if (activity.reviewInfo.getApproveStateID() == 5) {
			errorMsg = AplicationDDAU
					.getAppContext()
					.getResources()
					.getString(
							R.string.str_review_is_deleting_so_you_can_not_edit);
		}

		// errorMsg stays empty unless a blocking state was found, and an empty string lets setup
		// continue.
		if (errorMsg.length() > 0) {
			DialogHelper.showOkDialog(activity, "", errorMsg,
					new FinishReviewCallback(this));
			return;
		}
		activity.userBasic = activity.reviewDetail.getUserInfo();
		if(activity.place == null){
			activity.place = activity.reviewDetail.getPlaceBasicInfo();
		}
		activity.placeRating = activity.reviewDetail.getRatting();
		activity.servicePhotos = activity.reviewDetail.getListPhoto();
		// setupViews runs last so it sees user, place, rating and photos together.
		activity.setupViews();
	}
}
