/*
 * Describes one message entry: text, a creation date kept as a string, an unread count, a UserID
 * and a nested UserBasicDTO. The ID and the nested object are set separately and are not checked
 * against each other.
 */
package ixlanex.gmc.dto;

public class MessageDTO {
	private String CreateDate;
	private String Text;
	private int TotalUnRead;
	private UserBasicDTO UserBasicInfo;
	private int UserID;
	public String getCreateDate() {
		return CreateDate;
	}
	public String getText() {
	    // Only the text is defaulted: null becomes an empty string, while the other getters return
	    // fields as stored, including a null UserBasicInfo.
	    return Text==null?"":Text;
	}
	public int getTotalUnRead() {
		return TotalUnRead;
	}
	public UserBasicDTO getUserBasicInfo() {
		return UserBasicInfo;
	}
	public int getUserID() {
		return UserID;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setText(String text) {
		Text = text;
	}
	public void setTotalUnRead(int totalUnRead) {
		TotalUnRead = totalUnRead;
	}
	public void setUserBasicInfo(UserBasicDTO userBasicInfo) {
		UserBasicInfo = userBasicInfo;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}

}
