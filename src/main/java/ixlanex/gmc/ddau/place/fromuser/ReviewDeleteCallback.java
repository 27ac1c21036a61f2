/*
 * Reacts to the server reply to a review delete on the detail screen. A failed result dismisses
 * deleteProgress and shows an error. On success it hides the options menu. It then either sets a
 * deletion result and closes after an OK dialog, or shows the server message for 3000 ms and
 * redraws the permission label from the new approve state.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ApproveStateDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.bus.tip.ReviewActionListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.StatusViewHelper;

final class ReviewDeleteCallback implements ReviewActionListener {
	final ReviewDetailActivity activity;

	ReviewDeleteCallback(ReviewDetailActivity reviewDetailActivity) {
		activity = reviewDetailActivity;
	}

	@Override
	public void onReviewActionDone(DoResultDTO dto) {
		if (!dto.getResult()) {
			String notSuccessMessage = activity
					.getResources()
					.getString(
							R.string.str_something_goes_wrong_when_deleting_review);
			activity.deleteProgress.dismiss();
			DialogHelper.showMessageDialog(activity, "", notSuccessMessage);
		} else {
			activity.hideOptionMenu();
			activity.deleteProgress.dismiss();

			// approve states 4 and 2: the review is gone, so the screen closes
			if (activity.reviewInfo.getApproveStateID() == 4
					|| activity.reviewInfo.getApproveStateID() == 2) {
				// Code 1 here and 0 from ReviewDetailLoadCallback on the same extra let the caller
				// tell a deletion apart from a plain load.
				activity.resultIntent.putExtra(
						"EXTRA_ACTION_RESULT_CODE", 1);
				activity.resultIntent.putExtra("EXTRA_REVIEW_IS_HOT",
						activity.isHot);
				
				activity.setResult(Activity.RESULT_OK, activity.resultIntent);

				DialogHelper.showOkDialog(activity, "", activity
						.getResources().getString(R.string.str_deleted_successfully),
						new DeleteSuccessCallback(this));
			} else {
				// show thong bao xoa review
				DialogHelper.showFragmentDialog(activity, dto.getMessage(), 3000);

				ApproveStateDTO ap = dto.getStatusChange();
				if (ap != null) {
					// With no status change, the old approve state is kept, and the label below is
					// redrawn from it.
					activity.reviewInfo.setApproveStateID(ap.getID());
				}

				StatusViewHelper.applyStatusForUser(
						activity.tvPermission, activity.reviewInfo.getApproveStateID(),
						activity.reviewInfo.getUserID(), activity);
			}

		}
	}
}
