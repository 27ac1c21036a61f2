package ixlanex.gmc.adapter3;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the logo, name, rating bar, review count, address, menu and approval views of one place
 * row.
 */
final class PlaceHolder {
	ImageView logo;
	TextView name;
	RatingBar rating;
	TextView reviewCount;
	TextView address;
	TextView menu;
	TextView approved;
}
