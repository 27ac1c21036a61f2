/*
 * Handles the reply to an unfollow request. It closes the progress dialog and always shows the
 * returned message under a warning title. Only when the status changed does it mark the topic
 * unfollowed, subtract one from its follow count and set the button to "Like".
 */
package ixlanex.gmc.ddau;

import android.app.Activity;

import ixlanex.gmc.bus.request.ThemeResultListener;
import ixlanex.gmc.dto.DoResultThemeDTO;
import ixlanex.gmc.util.DialogHelper;

final class UnfollowResultCallback implements ThemeResultListener {
	final TopicDetailActivity activity;
	UnfollowResultCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(DoResultThemeDTO result) {
		DialogHelper.dismissProgressDialog();
		activity.showMessageDialog(activity.getResources().getString(R.string.str_warning), result.getMessage());
		if(result.isStatusChange() == true) {
			activity.topic.setFollowed(false);
			activity.topic.setTotalFollow(activity.topic.getTotalFollow() - 1);
			activity.followButton.setText("Like");
			// The updated topic goes back to the caller under EXTRA_THEME_INFO with RESULT_OK.
			activity.intent.putExtra("EXTRA_THEME_INFO", activity.topic);
			activity.setResult(Activity.RESULT_OK, activity.intent);
		}
	}
}
