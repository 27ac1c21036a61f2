package ixlanex.gmc.tutorial;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon and name views of one tutorial sub-category row.
 */
final class CategorySubHolder {
	ImageView icon;
	TextView name;
}
