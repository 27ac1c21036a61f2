/*
 * Pairs a user ID with a UserBasicWithFriendDTO; the two are set separately, and nothing ties the
 * ID to the embedded object's own ID.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class UserBasicWithFriendDTOWithUserID implements Serializable {
	private UserBasicWithFriendDTO UserBasicInfo;
	private int UserID;
	public UserBasicWithFriendDTO getUserBasicInfo() {
		return UserBasicInfo;
	}
	public int getUserID() {
		return UserID;
	}
	public void setUserBasicInfo(UserBasicWithFriendDTO UserBasicInfo) {
		this.UserBasicInfo = UserBasicInfo;
	}
	public void setUserID(int UserID) {
		this.UserID = UserID;
	}

}
