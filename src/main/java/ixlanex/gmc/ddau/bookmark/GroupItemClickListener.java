/*
 * Forwards a tap on the group list to the fragment's GroupListListener, with the group taken from
 * whichever list the adapter currently shows.
 */
package ixlanex.gmc.ddau.bookmark;

import android.view.View;
import android.widget.AdapterView;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {
	private final BookmarkListBookmarkGroupFragment fragment;
	GroupItemClickListener(BookmarkListBookmarkGroupFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		if (fragment.listener != null) {
			// if filtered the get filtered group
			if (fragment.filtering) {
				// The position passed is the row in the filtered list, not an index into groups;
				// for example, the first match of a search is reported as 0.
				fragment.listener.onGroupSelected(fragment.filteredGroups.get(position), position);
			} else {
				// else send unfiltered group
				fragment.listener.onGroupSelected(fragment.groups.get(position), position);
			}
		}
	}
}
