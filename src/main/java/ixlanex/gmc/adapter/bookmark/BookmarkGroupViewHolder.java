/*
 * Holds the views of one bookmark group row and is stored as the row's tag, so a recycled row is
 * rebound without findViewById; groupId is refreshed on each bind.
 */
package ixlanex.gmc.adapter.bookmark;

import android.widget.ImageView;
import android.widget.TextView;

final class BookmarkGroupViewHolder {
	final BookmarkGroupAdapter	adapter;
	ImageView					image;
	TextView					name;
	ImageView					check;
	int							groupId;

	BookmarkGroupViewHolder(BookmarkGroupAdapter bookmarkgroupadapter) {
		adapter = bookmarkgroupadapter;
	}

}
