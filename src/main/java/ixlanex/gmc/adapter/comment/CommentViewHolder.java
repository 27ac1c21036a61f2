/*
 * Caches one comment row's views and is stored as the row tag, so a recycled row is rebound
 * without findViewById.
 */
package ixlanex.gmc.adapter.comment;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
	final CommentAdapter	adapter;
	ImageView				image;
	TextView				name;
	TextView				createTime;
	TextView				content;

	CommentViewHolder(CommentAdapter commentadapter) {
		adapter = commentadapter;
	}

}
