/*
 * Holds the three user counters parsed from the ExtraInfo JSON of a type-2 DTO_Object.
 */
package ixlanex.gmc.ddaunewfeed.dto;

/**
 * Counts read 0 when absent. DTO_Object.getUser copies CommentTotal into the user's comment total.
 */
public class DTO_Extra_User {
	private int CommentTotal;

	/**
	 * DTO_Object.getUser also copies this value and ReviewTotal into the UserBasicDTO it builds.
	 */
	private int FriendTotal;

	private int ReviewTotal;

	public int getCommentTotal() {
		return CommentTotal;
	}

	public int getFriendTotal() {
		return FriendTotal;
	}

	public int getReviewTotal() {
		return ReviewTotal;
	}

	public void setCommentTotal(int commentTotal) {
		CommentTotal = commentTotal;
	}

	public void setFriendTotal(int friendTotal) {
		FriendTotal = friendTotal;
	}

	public void setReviewTotal(int reviewTotal) {
		ReviewTotal = reviewTotal;
	}
}
