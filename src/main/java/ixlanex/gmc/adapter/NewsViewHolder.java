/*
 * Caches one news row's child views and the last photo URL it loaded.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class NewsViewHolder {
	ImageView photo;
	TextView title;
	TextView time;
	
	/**
	 * The URL last sent to the image loader, or null when the row shows no photo.
	 */
	String photoUrl;
}
