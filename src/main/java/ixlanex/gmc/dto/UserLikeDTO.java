/*
 * Holds one user's reaction to an object as four independent flags, along with the ids of the
 * reaction, the object, its type and the user. The creation date is kept as an unparsed string.
 * Plain getters and setters move the values in and out, and no field is checked or derived.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class UserLikeDTO implements Serializable {
	private boolean Cool, Funny, Spam, Useful;
	private int ID, ObjectID, ObjectTypeID, UserID;
	private String CreateDate;

	public boolean getCool() {
			return Cool;
	}

	public String getCreateDate() {
			return CreateDate;
	}

	public boolean getFunny() {
			return Funny;
	}

	public int getID() {
			return ID;
	}

	public int getObjectID() {
			return ObjectID;
	}

	public int getObjectTypeID() {
			return ObjectTypeID;
	}

	public boolean getSpam() {
			return Spam;
	}

	public boolean getUseful() {
			return Useful;
	}

	public int getUserID() {
			return UserID;
	}

	/**
	 * The flag setters take a Boolean and unbox it into the primitive field, so passing null
	 * throws NullPointerException.
	 */
	public void setCool(Boolean cool) {
			Cool = cool;
	}

	public void setCreateDate(String createDate) {
			CreateDate = createDate;
	}

	public void setFunny(Boolean funny) {
			Funny = funny;
	}

	public void setID(int iD) {
			ID = iD;
	}

	public void setObjectID(int objectID) {
			ObjectID = objectID;
	}

	public void setObjectTypeID(int objectTypeID) {
			ObjectTypeID = objectTypeID;
	}

	public void setSpam(Boolean spam) {
			Spam = spam;
	}

	public void setUseful(Boolean useful) {
			Useful = useful;
	}

	public void setUserID(int userID) {
			UserID = userID;
	}

	public UserLikeDTO(UserLikeDTO userLikeDTO) {
	}

	public UserLikeDTO() {
		super();
	}
}
