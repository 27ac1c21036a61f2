/*
 * Caches a comment type row's icon and label plus the position last bound to it, and is stored as
 * the row tag by ComplimentTypeAdapter.
 */
package ixlanex.gmc.adapter.comment;

import android.widget.ImageView;
import android.widget.TextView;

public final class ComplimentTypeViewHolder {
	final ComplimentTypeAdapter	adapter;
	ImageView					icon;
	TextView					text;
	public int					position;

	public ComplimentTypeViewHolder(ComplimentTypeAdapter complimenttypeadapter) {
		adapter = complimenttypeadapter;
	}

}
