/*
 * Caches the views of a tutorial row, whose tag type tells BookmarkObjectAdapter that the view can
 * be reused for a tutorial.
 */
package ixlanex.gmc.adapter.bookmark;

import android.widget.ImageView;
import android.widget.TextView;

final class TutorialViewHolder {
	final BookmarkObjectAdapter	adapter;
	ImageView					image;
	TextView					name;
	TextView					level;
	TextView					time;

	TutorialViewHolder(BookmarkObjectAdapter bk) {
		adapter = bk;
	}

}
