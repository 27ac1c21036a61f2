package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.bus.fetch.TopicListener;
import ixlanex.gmc.dto.FTopicDTO;

final class ThemeSortTopicCallback implements TopicListener {
	final ListThemeSortActivity	activity;

	ThemeSortTopicCallback(ListThemeSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTopicLoaded(FTopicDTO fTopicDto) {
		activity.loading = false;
		// Page 0 replaces the list and sets totalCount. Later pages append and keep the total from
		// the first page.
		if (activity.pageOffset == 0) {
			// Show new list if it is first page
			activity.topics = fTopicDto.getItems();
			activity.setupListView();
			activity.listView.onRefreshComplete(); // Notify success
			activity.totalCount = fTopicDto.getCountAll();
			activity.updateResultCount(activity.topics.size(), activity.totalCount);
		} else {
			// Adding loaded items to the list if this is next page
			activity.topics.addAll(fTopicDto.getItems());
			activity.topicAdapter.notifyDataSetChanged();
			activity.updateResultCount(activity.topics.size(), activity.totalCount);
		}

		// To determine load more is still possible or not
		if (activity.totalCount <= activity.topics.size()) {
			activity.hideLoadingFooter();
		}
		activity.showListView();
	}
}
