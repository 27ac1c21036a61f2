/*
 * Holds the views of one tip grid cell and the position of the item it shows, so a recycled cell
 * needs no fresh view lookups.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TipGridViewHolder {
	LinearLayout layout;
	ImageView image;
	TextView text;
	TextView placeName;
	int position;
}
