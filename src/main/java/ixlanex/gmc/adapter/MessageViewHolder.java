/*
 * Caches the views of one row in a message list, such as its avatar, read state and unread count,
 * for reuse when the row is bound again.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MessageViewHolder {
	LinearLayout container;
	ImageView avatar;
	ImageView readIcon;
	TextView username;
	TextView timeCreated;
	TextView unreadCount;
	TextView content;
}
