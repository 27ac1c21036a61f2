/*
 * Caches a user row's avatar and name views; stored in the row's tag.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserAvatarNameViewHolder {
	ImageView avatar;
	TextView username;
}
