/*
 * Holds one category row's image, title and selected-count views.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
	ImageView image;
	TextView title;
	TextView countSelected;
}
