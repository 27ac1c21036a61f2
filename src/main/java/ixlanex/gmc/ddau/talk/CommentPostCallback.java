/*
 * Handles the server reply to a posted comment. A ban ends in a warning and an account reset.
 * Otherwise the comments reload, and the talk's count, last commenter and returned result are
 * updated.
 */
package ixlanex.gmc.ddau.talk;

import android.app.Activity;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

//when a comment is added
final class CommentPostCallback implements CommentListener {
	final TalkDetailActivity activity;
	CommentPostCallback(TalkDetailActivity a){
		activity = a;
	}
	@Override
	public void onResult(DoResultDTO result) {
		// Any positive number of banned minutes counts as a ban, whatever the other result fields
		// say.
		if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), DialogHelper.accountBlockedMessage);
            UserAccountHelper.getInstance(activity.getApplicationContext()).reset();
            UserAccountHelper.getInstance(activity.getApplicationContext());
            activity.getApplicationContext();
        } else {
        	//load new comments
        	activity.loadComments();
        	// The count is raised locally by one instead of being read back (e.g. 4 becomes 5),
        	// and the text views below show the new values.
        	activity.talk.setTotalComment(activity.talk.getTotalComment() + 1);
        	activity.talk.setLastUserComment(UserAccountHelper.getInstance(activity.getApplicationContext()).profile.getName());
        	//update total comment count
        	activity.commentCountText.setText(String.valueOf(activity.talk.getTotalComment()));
        	//bind last user name
        	activity.lastUserNameText.setText(activity.talk.getLastUserComment());
        	// Result code 6 with the updated talk is set as the activity result, so the screen
        	// that opened this one receives it when this one finishes.
        	activity.resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 6);
    	    activity.resultIntent.putExtra("EXTRA_TALK_INFO", activity.talk);
    	    activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        }
	}

}
