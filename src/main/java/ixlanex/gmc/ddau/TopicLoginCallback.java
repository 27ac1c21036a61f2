/*
 * Handles the end of the login step on the topic screen. When it finishes, it refreshes the secure
 * key and then requests the topic for the activity's theme, passing the user id, the province name
 * and the key. On error it shows the no-data view and makes the back button call the activity.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class TopicLoginCallback implements ResponseListener {
	final TopicDetailActivity activity;

	TopicLoginCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		// The key is refreshed before getSecureKey is read for the topic request below.
		AppManager.getOrCreate(activity.getApplicationContext())
		    .refreshKey(activity.getApplicationContext());
		//load topics
		activity.topicLoader.loadTopic(
				activity.themeId, 
				UserAccountHelper.getInstance(activity.getApplicationContext())
		            .userId,
		        LocationHelper.getInstance(activity.getApplicationContext())
		            .getProvinceName(),
		        AppManager.getInstance().getSecureKey()
		        );
	}

	@Override
	public void onError() {
	    activity.loadingView.setVisibility(View.GONE);
	    activity.noDataView.setVisibility(View.VISIBLE);
	    activity.backButton.setOnClickListener(activity);
    
	}
}
