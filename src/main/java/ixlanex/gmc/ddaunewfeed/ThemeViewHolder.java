/*
 * Widgets of one theme row, its list position and the last requested photo link.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ThemeViewHolder {
	LinearLayout layout;
	ImageView image;
	TextView name;
	TextView place;
	TextView follow;
	int position;
	String photoLink;

}
