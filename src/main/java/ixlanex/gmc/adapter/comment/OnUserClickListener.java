/*
 * Callback that receives the user ID of a comment author whose avatar or name was tapped.
 */
package ixlanex.gmc.adapter.comment;

public interface OnUserClickListener {
	public abstract void onUserClick(int userID);
}
