/*
 * Caches one user row's views and the list position it was last bound to. The adapter stores it in
 * the row's tag and on all four friend buttons. Click listeners read the position to find the user
 * and switch the buttons.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class UserFriendViewHolder {

	final UserFriendAdapter adapter;

	ImageView avatarView;
	TextView usernameView;
	TextView friendCountView;
	TextView reviewCountView;
	TextView tipCountView;

    LinearLayout pointsLayout;
    TextView     pointsView;

    TextView addFriendButton;
    TextView addedFriendButton;
    TextView waitButton;
    TextView answerButton;

    /**
     * getView rewrites this on every bind.
     */
    int position;

    UserFriendViewHolder(UserFriendAdapter adapter) {
        this.adapter = adapter;
    }
}
