/*
 * Extends PlaceUserDTO with district, province and category names, a user name, a photo string, an
 * approval state and date, a float rating and an opening-time string. Its own PlaceID field is
 * kept separately from the inherited ID.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class PlaceUserDTOExtend extends PlaceUserDTO implements Serializable {
	private String PlacePhoto;
	/**
	 * When PlacePhoto is null, the getter stores a single space and returns it. So the getter
	 * changes state and never returns null or "". A later setPlacePhoto(null) makes the next read
	 * store the space again.
	 */
	public String getPlacePhoto() {
		if(PlacePhoto == null)
			PlacePhoto = " ";
		return PlacePhoto;
	}
	public void setPlacePhoto(String placePhoto) {
		PlacePhoto = placePhoto;
	}
	
	private String DistrictName;
	public String getDistrictName() {
		return DistrictName == null ? "" : DistrictName;
	}
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}
	
	private String ProvinceName;
	public String getProvinceName() {
		return ProvinceName == null ? "" : ProvinceName;
	}
	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}
	
	private String CategoryName;
	public String getCategoryName() {
		return CategoryName == null ? "" : CategoryName;
	}
	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}
	
	private String ApprovedDate;
	/**
	 * ApprovedDate and TimeOpen are returned as stored and may be null, unlike the name getters,
	 * which return "".
	 */
	public String getApprovedDate() {
		return ApprovedDate;
	}
	public void setApprovedDate(String approvedDate) {
		ApprovedDate = approvedDate;
	}
	
	private String UserName;
	public String getUserName() {
		return UserName == null ? "" : UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	
	private int PlaceID;
	public int getPlaceID() {
		return PlaceID;
	}
	public void setPlaceID(int placeID) {
		PlaceID = placeID;
	}
	
	private int ApproveStateID;
	public int getApproveStateID() {
		return ApproveStateID;
	}
	public void setApproveStateID(int approveStateID) {
		ApproveStateID = approveStateID;
	}
	
	private float AvgRating;
	public float getAvgRating() {
		return AvgRating;
	}
	public void setAvgRating(float avgRating) {
		AvgRating = avgRating;
	}
	private String TimeOpen;
	public String getTimeOpen() {
		return TimeOpen;
	}

	public void setTimeOpen(String timeOpen) {
		this.TimeOpen = timeOpen;
	}
	
}
