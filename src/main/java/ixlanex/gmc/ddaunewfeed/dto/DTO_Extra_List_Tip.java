/*
 * Holds a tip shown in a list: its text, counters, target object ID and type, and the user's like
 * state. The place is carried as a raw JSON string and parsed into a JPlaceDTO the first time it
 * is read.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import com.google.gson.Gson;

import ixlanex.gmc.dto.UserLikeDTO;

public class DTO_Extra_List_Tip {
	
	private String CreateDate;
	/**
	 * Raw place JSON; the class has no setter for it, so it is set only when the whole object is
	 * filled from data.
	 */
	private String JPlaceBasicInfo;
	private JPlaceDTO PlaceBasicInfo;
	private int ObjectID;
	private int ObjectTypeID;
	private String Text;
	private int TotalComment;
	private int TotalLike;
	private UserLikeDTO UserLike;
	public String getCreateDate() {
		return CreateDate;
	}
	/**
	 * Despite its name, returns the parsed JPlaceDTO, not the raw string. It parses once and
	 * caches the result; a null raw string gives null, which is not cached.
	 */
	public JPlaceDTO getJPlaceBasicInfo() {
		if (PlaceBasicInfo == null)
			PlaceBasicInfo = new Gson().fromJson(JPlaceBasicInfo, JPlaceDTO.class);				
		return PlaceBasicInfo;
	}
	public int getObjectID() {
		return ObjectID;
	}
	public int getObjectTypeID() {
		return ObjectTypeID;
	}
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
	 * Lazily creates and keeps an empty UserLikeDTO, so callers never get null.
	 */
	public UserLikeDTO getUserLike() {
		if (UserLike == null)
			UserLike = new UserLikeDTO();
		return UserLike;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	/**
	 * Sets the parsed place directly and skips parsing; the raw string is left unchanged.
	 */
	public void setJPlaceBasicInfo(JPlaceDTO jPlaceBasicInfo) {
		PlaceBasicInfo = jPlaceBasicInfo;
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
	public class JPlaceDTO{
		public int ID;
		public String Name;
	}
}
