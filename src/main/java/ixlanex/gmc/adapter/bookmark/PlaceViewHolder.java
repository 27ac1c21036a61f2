/*
 * Caches the views of a place row, and as the row's tag lets BookmarkObjectAdapter recognise a
 * view it can reuse for a place.
 */
package ixlanex.gmc.adapter.bookmark;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class PlaceViewHolder {
	final BookmarkObjectAdapter	adapter;
	ImageView					image;
	TextView					name;
	TextView					address;
	RatingBar					rating;

	PlaceViewHolder(BookmarkObjectAdapter bk) {
		adapter = bk;
	}

}
