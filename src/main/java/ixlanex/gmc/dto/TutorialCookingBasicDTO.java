/*
 * Carries a short recipe summary made of name, photo, difficulty, counters and a user ID, with an
 * optional embedded UserBasicWithFriendDTO. Name and description getters turn null into an empty
 * string. CreateDate and UserBasicInfo are returned as stored and may be null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

import ixlanex.gmc.util.FormatUtils;

public class TutorialCookingBasicDTO implements Serializable {
	private int ID;
	private String Name;
	private String PhotoLink;
	private String Description;
	private int Difficulty;
	private int ReviewTotal;
	private int ViewTotal;
	private int FinishTime;
	private int UserID;
	/**
	 * Set separately from UserID, and nothing here keeps the two in step. This object may be null,
	 * or its own ID may differ from UserID.
	 */
	private UserBasicWithFriendDTO UserBasicInfo;
	private String CreateDate;

	public String getCreateDate() {
		return CreateDate;
	}

	public String getDescription() {
		return Description==null ? "" : Description;
	}

	public int getDifficulty() {
		return Difficulty;
	}

	public int getFinishTime() {
		return FinishTime;
	}

	public int getID() {
		return ID;
	}

	public String getName() {
		return Name==null ? "" : Name;
	}

	public String getPhotoLink() {
		// The photo link gets no empty-string default; it is passed as stored, null included, to
		// FormatUtils.toCdnPath.
		return FormatUtils.toCdnPath(PhotoLink);
	}

	public int getReviewTotal() {
		return ReviewTotal;
	}

	public UserBasicWithFriendDTO getUserBasicInfo() {
		return UserBasicInfo;
	}

	public int getUserID() {
		return UserID;
	}

	public int getViewTotal() {
		return ViewTotal;
	}

	public void setCreateDate(String CreateDate) {
		this.CreateDate = CreateDate;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public void setDifficulty(int Difficulty) {
		this.Difficulty = Difficulty;
	}

	public void setFinishTime(int FinishTime) {
		this.FinishTime = FinishTime;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setPhotoLink(String PhotoLink) {
		this.PhotoLink = PhotoLink;
	}

	public void setReviewTotal(int ReviewTotal) {
		this.ReviewTotal = ReviewTotal;
	}

	public void setUserBasicInfo(
			UserBasicWithFriendDTO userBasicWithFriendDTO) {
		this.UserBasicInfo = userBasicWithFriendDTO;
	}

	public void setUserID(int UserID) {
		this.UserID = UserID;
	}

	public void setViewTotal(int ViewTotal) {
		this.ViewTotal = ViewTotal;
	}

}
