/*
 * Caches one topic row's views plus the image link last requested for it.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ThemeHolder {
	ImageView image;
	TextView titleView;
	TextView placeCountView;
	TextView likeCountView;
	TextView likeLabelView;
	String imageUrl;

	ThemeHolder() {
	}

}
