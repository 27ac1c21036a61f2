package ixlanex.gmc.tutorial;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one vertical cooking row's views and the position it last showed.
 */
final class CookingListHolder {
	int position;
	ImageView image;
	TextView name;
	TextView level;
	TextView time;
}
