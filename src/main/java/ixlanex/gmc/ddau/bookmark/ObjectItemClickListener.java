/*
 * Opens the detail screen for a tapped bookmarked object, choosing the screen by the object's type
 * id.
 */
package ixlanex.gmc.ddau.bookmark;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.BookmarkObjectDTO;

final class ObjectItemClickListener implements AdapterView.OnItemClickListener {
	final BookmarkListObjectBookmarkActivity activity;
	ObjectItemClickListener(BookmarkListObjectBookmarkActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// position indexes activity.objects, the same list that setupObjectList gives to the
		// adapter.
		final BookmarkObjectDTO object = activity.objects.get(position);
		// Type 1 opens a place; every other type id opens a tutorial.
		if (object.getObjectTypeID() == 1) {
			activity.openPlaceDetail(object.getObjectID());
		} else {
			activity.openTutorialDetail(object.getObjectID());
		}
	}
}
