package ixlanex.gmc.tutorial;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image, name, difficulty and time views of one horizontal cooking item.
 */
final class CookingHorizontalHolder {
	ImageView image;
	TextView name;
	TextView level;
	TextView time;
}
