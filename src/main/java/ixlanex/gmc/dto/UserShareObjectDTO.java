/*
 * Records a user sharing an object with friends: the sharer, object and type ids, the share text,
 * a creation date and the recipients as one string. Content and ListFriendShareIDs read back as ""
 * when null, and the ids string is not parsed or split here.
 */
package ixlanex.gmc.dto;

public class UserShareObjectDTO {
	/**
	 * ID is boxed and stays null until setID is called.
	 */
	private Integer ID;
	private String CreateDate, ListFriendShareIDs, Content;
	private int ObjectID, ObjectTypeID, UserID;
	
	public UserShareObjectDTO() {
		super();
	}

	public String getContent() {
		return Content == null ? "" : Content;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public Integer getID() {
		return ID;
	}

	public String getListFriendShareIDs() {
		return ListFriendShareIDs == null ? "" : ListFriendShareIDs;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public int getObjectTypeID() {
		return ObjectTypeID;
	}

	public int getUserID() {
		return UserID;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setID(Integer iD) {
		ID = iD;
	}

	public void setListFriendShareIDs(String listFriendShareIDs) {
		ListFriendShareIDs = listFriendShareIDs;
	}

	public void setObjectID(int objectID) {
		ObjectID = objectID;
	}

	public void setObjectTypeID(int objectTypeID) {
		ObjectTypeID = objectTypeID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}
	
	
	
	
}
