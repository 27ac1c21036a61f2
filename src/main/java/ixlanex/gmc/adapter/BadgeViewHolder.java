/*
 * Caches a badge row's icon and name views between binds.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BadgeViewHolder {
	ImageView photo;
	TextView name;
}
