/*
 * Receives the fetched topic, hides the loading view and stores the result on the activity, even
 * when it is null. A non-null topic shows the content, and null shows the no-data view.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.bus.fetch.TopicDetailListener;
import ixlanex.gmc.dto.TopicDTO;

final class TopicLoadListener implements TopicDetailListener {
	final TopicDetailActivity activity;

	TopicLoadListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTopicLoaded(TopicDTO result) {
	    activity.loadingView.setVisibility(View.GONE);
	    activity.topic = result;
	    if(activity.topic != null) {
			activity.showTopicContent();
	    } else {
	    	activity.noDataView.setVisibility(View.VISIBLE);
	    }
	}
}
