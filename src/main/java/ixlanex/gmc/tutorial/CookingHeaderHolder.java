package ixlanex.gmc.tutorial;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one cooking row's views, plus its bound position and last-loaded photo link.
 */
final class CookingHeaderHolder {
	int position;
	ImageView image;
	TextView name;
	TextView level;
	TextView time;
	String photoLink;
}
