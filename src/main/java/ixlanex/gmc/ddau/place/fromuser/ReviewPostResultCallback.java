/*
 * Handles the result of posting a comment on the review detail screen. Without a ban, it reloads
 * comments, raises the comment total by one and stores the action code, review detail and hot flag
 * as the screen's OK result. With a ban, it shows the server's warning and resets the stored
 * account.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class ReviewPostResultCallback implements CommentListener {

	final ReviewDetailActivity activity;
	ReviewPostResultCallback(ReviewDetailActivity a) { activity = a; }
	
	@Override
	public final void onResult(final DoResultDTO result) {
		// A ban length of zero or less counts as success here.
		if (!(result.getBannedMinutes() > 0)) {
			activity.loadComments();
			// Incremented locally, so the total shown rises without waiting for the reload.
			activity.reviewInfo.setCommentTotal(activity.reviewInfo.getCommentTotal()+1);
			activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 0);
			activity.resultIntent.putExtra("REVIEW_USER_LIKE_RESULT", activity.reviewDetail);
			activity.resultIntent.putExtra("EXTRA_REVIEW_IS_HOT", activity.isHot);
			activity.setResult(Activity.RESULT_OK, activity.resultIntent);
		} else {
			DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), result.getMessage());
			UserAccountHelper.getInstance(activity.getApplicationContext()).reset();
			UserAccountHelper.getInstance(activity.getApplicationContext());
			activity.getApplicationContext();
		}
	}
}
