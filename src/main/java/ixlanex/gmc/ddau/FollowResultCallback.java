/*
 * Handles the reply to a follow request. It closes the progress dialog and always shows the
 * returned message under a warning title. On success it marks the topic followed, adds one to its
 * follow count and relabels the button "Liked".
 */
package ixlanex.gmc.ddau;

import android.app.Activity;

import ixlanex.gmc.bus.request.DoResultListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class FollowResultCallback implements DoResultListener {
	final TopicDetailActivity activity;
	FollowResultCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(DoResultDTO result) {
		DialogHelper.dismissProgressDialog();
		activity.showMessageDialog(activity.getResources().getString(R.string.str_warning), result.getMessage());
		if(result.getResult() == true) {
			activity.topic.setFollowed(true);
			activity.topic.setTotalFollow(activity.topic.getTotalFollow() + 1);
			activity.followButton.setText("Liked");
			// The updated topic goes back to the calling screen under EXTRA_THEME_INFO with
			// RESULT_OK.
			activity.intent.putExtra("EXTRA_THEME_INFO", activity.topic);
			activity.setResult(Activity.RESULT_OK, activity.intent);
		}
	}
}
