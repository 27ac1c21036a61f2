/*
 * Holds the views of one compliment row and the list position the row was last given. It is stored
 * in the row's tag, and the recycling scan rewrites the position when the row is reused.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public	final class ComplimentViewHolder {

	/**
	 * Updated on each reuse. The click listener reads it to find the current item.
	 */
	public int		position;
	public LinearLayout	contentLayout;
	public LinearLayout	titleLayout;
	public TextView		titleText;
	public TextView		timeText;
	public ImageView	typeIcon;
	public TextView		typeText;
	public TextView		commentText;
	public ImageView	avatarImage;
	public TextView		usernameText;
	public TextView		friendCountText;
	public TextView		reviewCountText;
	public TextView		tipCountText;
	final ComplimentItemManager owner;
	
	public ComplimentViewHolder(ComplimentItemManager complimentItemManager) {
		this.owner = complimentItemManager;
	}
}
