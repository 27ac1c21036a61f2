/*
 * Caches one chat row's avatar, sender name, time and message views.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChatViewHolder {
	ImageView avatar;
	TextView name;
	TextView time;
	TextView content;
}
