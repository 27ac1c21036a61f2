/*
 * Applies a loaded page to ThemeFragment. Page 0 replaces the list, the total and the adapter, and
 * shows the no-data view when the page is empty; later pages are appended to the existing list.
 * Either way the footer count is updated and the loading row is hidden once all topics are held.
 * Last, the loader is marked idle so the scroll listeners may request again.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

import ixlanex.gmc.adapter.ThemeAdapter;
import ixlanex.gmc.bus.fetch.TopicListener;
import ixlanex.gmc.dto.FTopicDTO;

final class TopicLoadCallback implements TopicListener {
	final ThemeFragment owner;

	TopicLoadCallback(ThemeFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onTopicLoaded(FTopicDTO topicFilter) {
		if (owner.pageIndex == 0) {
			owner.totalCount = topicFilter.getCountAll();
			owner.topics = topicFilter.getItems();
			owner.addFooter(owner.getActivity().getLayoutInflater());
			owner.adapter = new ThemeAdapter(owner.topics, owner.getActivity());
			owner.listView.setAdapter(owner.adapter);
			owner.listView.onRefreshComplete();
			owner.showResultCount(owner.topics.size(), owner.totalCount);
			if (owner.topics.size() > 0) {
				owner.noDataLayout.setVisibility(View.GONE);
			} else {
				owner.noDataLayout.setVisibility(View.VISIBLE);
				owner.removeFooter();
			}
		} else {
			owner.topics.addAll(topicFilter.getItems());
			owner.adapter.notifyDataSetChanged();
			owner.showResultCount(owner.topics.size(), owner.totalCount);
		}

		if ((owner.totalCount) <= owner.topics.size())
			owner.hideLoadingIndicator();
		owner.topicLoader.loading = false;
	}
}
