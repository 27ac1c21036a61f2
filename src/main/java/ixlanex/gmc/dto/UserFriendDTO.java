/*
 * Records one link between a user ID and a friend ID, with an acceptance flag, a relationship type
 * code, an IsFaceBookFriend flag and a creation date kept as an unparsed string.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class UserFriendDTO implements Serializable {
	private int UserID;
	private int FriendID;
	private boolean IsAccept;
	private int RelationshipTypeID;
	private String CreateDate;
	private boolean IsFaceBookFriend;

	public String getCreateDate() {
		return CreateDate;
	}

	public int getFriendID() {
		return FriendID;
	}

	public boolean getIsAccept() {
		return IsAccept;
	}

	public boolean getIsFaceBookFriend() {
		return IsFaceBookFriend;
	}

	public int getRelationshipTypeID() {
		return RelationshipTypeID;
	}

	public int getUserID() {
		return UserID;
	}

	public void setCreateDate(String CreateDate) {
		this.CreateDate = CreateDate;
	}

	public void setFriendID(int FriendID) {
		this.FriendID = FriendID;
	}

	/**
	 * Takes a boxed Boolean, so null throws NullPointerException on unboxing; setIsFaceBookFriend
	 * takes a primitive and cannot receive null.
	 */
	public void setIsAccept(Boolean IsAccept) {
		this.IsAccept = IsAccept;
	}

	public void setIsFaceBookFriend(boolean IsFaceBookFriend) {
		this.IsFaceBookFriend = IsFaceBookFriend;
	}

	public void setRelationshipTypeID(int RelationshipTypeID) {
		this.RelationshipTypeID = RelationshipTypeID;
	}

	public void setUserID(int UserID) {
		this.UserID = UserID;
	}

}
