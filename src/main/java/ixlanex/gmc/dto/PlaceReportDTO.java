/*
 * Holds one report on a place: the place, user and report-type ids, a text, a create date, a
 * deleted flag, and UserName and ReportName strings. Unlike the other place classes here, it does
 * not implement Serializable.
 */
package ixlanex.gmc.dto;

public class PlaceReportDTO {
	
	private int ID;
	private int PlaceID;
	private int UserID;
	private int ReportTypeID;
	private String CreateDate;
	private boolean IsDeleted;
	
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public int getPlaceID() {
		return PlaceID;
	}
	public void setPlaceID(int placeID) {
		PlaceID = placeID;
	}
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public int getReportTypeID() {
		return ReportTypeID;
	}
	public void setReportTypeID(int reportTypeID) {
		ReportTypeID = reportTypeID;
	}
	/**
	 * CreateDate is returned as stored and may be null, while the Text, UserName and ReportName
	 * getters return "" for null.
	 */
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	/**
	 * Reads the primitive deleted flag, which stays false until it is set.
	 */
	public boolean isIsDeleted() {
		return IsDeleted;
	}
	public void setIsDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	private String Text;
	public String getText() {
		return Text == null ? "" : Text;
	}
	public void setText(String text) {
		Text = text;
	}
	private String UserName;
	public String getUserName() {
		return UserName == null ? "" : UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	private String ReportName;
	public String getReportName() {
		return ReportName == null ? "" : ReportName;
	}
	public void setReportName(String reportName) {
		ReportName = reportName;
	}	
}
