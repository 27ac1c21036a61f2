/*
 * Handles the server's reply to posting a comment on a tutorial. If the reply reports a ban, it
 * shows the server message as a warning and resets the user account; otherwise it reloads the
 * comments and raises the displayed comment total by one.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class DetailCommentPostCallback implements CommentListener {

    final TutorialCookingDetailActivity activity;

    DetailCommentPostCallback(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onResult(DoResultDTO result) {
		// A positive ban duration means the post was refused, so the comment count is left
		// unchanged.
		if (result.getBannedMinutes() > 0) {
			DialogHelper.showMessageDialog(activity, activity
					.getResources().getString(R.string.str_warning),
					result.getMessage());
			UserAccountHelper
					.getInstance(activity.getApplicationContext()).reset();
			UserAccountHelper
					.getInstance(activity.getApplicationContext());
			activity.getApplicationContext();
		} else {
			activity.loadComments();
			// The count is raised locally and written back into the tutorial object, so later
			// reads of getCommentTotal see the new value.
			activity.tutorial.getDishRecipe().setCommentTotal(
					activity.tutorial.getDishRecipe().getCommentTotal() + 1);
			activity.commentTotalTextView.setText(activity.tutorial.getDishRecipe()
					.getCommentTotal() + "");
		}
	}

}
