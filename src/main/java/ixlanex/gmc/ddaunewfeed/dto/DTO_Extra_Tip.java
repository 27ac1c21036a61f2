/*
 * Holds a tip: its text, comment and like totals, the ID and type of the object it targets, its
 * date and the user's like state. It is the list-tip shape without any place information.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import ixlanex.gmc.dto.UserLikeDTO;

public class DTO_Extra_Tip {

	private String CreateDate;

	private int ObjectID;

	private int ObjectTypeID;

	private String Text;

	private int TotalComment;

	private int TotalLike;

	private UserLikeDTO UserLike;

	public String getCreateDate() {
		return CreateDate;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public int getObjectTypeID() {
		return ObjectTypeID;
	}

	/**
	 * An empty string stands in for missing text so callers can display it without a null check.
	 */
	public String getText() {
		return Text == null ? "" : Text;
	}

	public int getTotalComment() {
		return TotalComment;
	}

	public int getTotalLike() {
		return TotalLike;
	}

	/**
	 * The first call stores a new empty UserLikeDTO, and later calls return that same instance.
	 */
	public UserLikeDTO getUserLike() {
		if (UserLike == null)
			UserLike = new UserLikeDTO();
		return UserLike;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setObjectID(int objectID) {
		ObjectID = objectID;
	}

	public void setObjectTypeID(int objectTypeID) {
		ObjectTypeID = objectTypeID;
	}

	public void setText(String text) {
		Text = text;
	}

	public void setTotalComment(int totalComment) {
		TotalComment = totalComment;
	}

	public void setTotalLike(int totalLike) {
		TotalLike = totalLike;
	}

	public void setUserLike(UserLikeDTO userLike) {
		UserLike = userLike;
	}

}
