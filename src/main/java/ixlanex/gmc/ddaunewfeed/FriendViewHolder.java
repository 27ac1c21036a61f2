/*
 * Holds the widgets of one two-user friend row and the list position it was last handed out for.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FriendViewHolder {
	public int position;

	public LinearLayout layoutUser1;
	public ImageView avatar1;
	public TextView name1;

	public LinearLayout layoutUser2;
	public ImageView avatar2;
	public TextView name2;
	/**
	 * Adapter that created this holder.
	 */
	final FriendSuggestionAdapter owner;

	public FriendViewHolder(FriendSuggestionAdapter friendSuggestionAdapter) {
		owner = friendSuggestionAdapter;
	}
}
