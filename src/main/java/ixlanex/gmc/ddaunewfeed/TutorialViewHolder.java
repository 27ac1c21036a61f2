/*
 * Widgets of one tutorial row, its list position and the last requested photo link, which is
 * compared to skip reloads.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TutorialViewHolder {
	LinearLayout layout;
	ImageView image;
	TextView name;
	TextView hardLevel;
	TextView detailTime;
	int position;
	String photoLink;
}
