/*
 * Records one view of an object by a user, with the object type and a creation date.
 */
package ixlanex.gmc.dto;

public class UserViewDTO {
	private Integer ID;
	private int ObjectID, UserID, ObjectTypeID;
	private String CreateDate;
	
	public UserViewDTO() {
		super();
	}
	public String getCreateDate() {
		return CreateDate;
	}
	/**
	 * ID starts null and this getter unboxes it, so setID must run first or a NullPointerException
	 * is thrown. getObjectID instead boxes an int and cannot return null.
	 */
	public int getID() {
		return ID;
	}
	public Integer getObjectID() {
		return ObjectID;
	}
	public int getObjectTypeID() {
		return ObjectTypeID;
	}
	public int getUserID() {
		return UserID;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setObjectID(Integer objectID) {
		ObjectID = objectID;
	}
	public void setObjectTypeID(int objectTypeID) {
		ObjectTypeID = objectTypeID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	
}
