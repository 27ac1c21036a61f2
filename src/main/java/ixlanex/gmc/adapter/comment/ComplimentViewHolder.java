/*
 * Caches the six views of a compliment row so ComplimentTipAdapter can rebind a recycled row
 * without searching its layout again.
 */
package ixlanex.gmc.adapter.comment;

import android.widget.ImageView;
import android.widget.TextView;

final class ComplimentViewHolder {
	final ComplimentTipAdapter	adapter;
	ImageView					image;
	TextView					name;
	ImageView					icon;
	TextView					type;
	TextView					content;
	TextView					createTime;

	ComplimentViewHolder(ComplimentTipAdapter complimenttipadapter) {
		adapter = complimenttipadapter;
	}

}
