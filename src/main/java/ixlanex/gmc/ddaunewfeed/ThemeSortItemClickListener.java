/*
 * Opens a topic when its row in the theme-sort list is tapped. The index is stored on the
 * activity.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.TopicDTO;

final class ThemeSortItemClickListener implements AdapterView.OnItemClickListener {
	final ListThemeSortActivity	activity;

	ThemeSortItemClickListener(ListThemeSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
		// Header rows are subtracted so the adapter position becomes a topic index. For example,
		// with one header, position 1 becomes index 0.
		activity.selectedIndex = position - activity.listView.getRefreshableView().getHeaderViewsCount();

		// A null entry at that index does nothing.
		if (activity.topics.get(activity.selectedIndex) != null) {
			TopicDTO item = activity.topics.get(activity.selectedIndex);
			activity.openTopicDetail(item);
		}
	}
}
