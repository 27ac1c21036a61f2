/*
 * Serializable record of a place with a UserID, a category, a province, a district, an address,
 * open hours and a location. The fields are protected, so PlaceUserDTOExtend and other subclasses
 * can reach them directly.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class PlaceUserDTO implements Serializable {
protected int ID;
protected String Name;
protected int CategoryID;
protected int UserID;
protected int ProvinceID;
protected int DistrictID;
protected String FullAddress;
protected String Description;
protected String OpenHour;
protected Double Lat;
protected Double Lng;
protected String CreateDate;
/**
 * IsApproved and IsDeleted are boxed, so they can hold null. Their is-getters return false for
 * null, and their setters accept null.
 */
protected Boolean IsApproved;
protected Boolean IsDeleted;


public int getCategoryID() {
	return CategoryID;
}
public void setCategoryID(int categoryID) {
	CategoryID = categoryID;
}
public String getCreateDate() {
	return CreateDate;
}
public void setCreateDate(String createDate) {
	CreateDate = createDate;
}
public String getDescription() {
	return Description == null ? "" : Description;
}
public void setDescription(String description) {
	Description = description;
}
/**
 * The getter and setter are spelled getDisctrictID and setDisctrictID while the field is
 * DistrictID, so callers must use that spelling.
 */
public int getDisctrictID() {
	return DistrictID;
}
public void setDisctrictID(int disctrictID) {
	DistrictID = disctrictID;
}
public String getFullAddress() {
	return FullAddress == null ? "" : FullAddress;
}
public void setFullAddress(String fullAddress) {
	FullAddress = fullAddress;
}
public int getID() {
	return ID;
}
public void setID(int iD) {
	ID = iD;
}
public boolean isIsApproved() {
	return IsApproved == null ? false : IsApproved;
}
public void setIsApproved(Boolean isApproved) {
	IsApproved = isApproved;
}
public boolean isIsDeleted() {
	return IsDeleted == null ? false : IsDeleted;
}
public void setIsDeleted(Boolean isDeleted) {
	IsDeleted = isDeleted;
}
/**
 * Lat and Lng are returned as stored and may be null, with no fallback. Unboxing a null result
 * into a double throws NullPointerException.
 */
public Double getLat() {
	return Lat;
}
public void setLat(Double lat) {
	Lat = lat;
}
public Double getLng() {
	return Lng;
}
public void setLng(Double lng) {
	Lng = lng;
}
public String getName() {
	return Name == null ? "" : Name;
}
public void setName(String name) {
	Name = name;
}
/**
 * OpenHour and CreateDate are returned as stored and may be null, unlike the Name, Description and
 * FullAddress getters.
 */
public String getOpenHour() {
	return OpenHour;
}
public void setOpenHour(String openHour) {
	OpenHour = openHour;
}
public int getProvinceID() {
	return ProvinceID;
}
public void setProvinceID(int provinceID) {
	ProvinceID = provinceID;
}
public int getUserID() {
	return UserID;
}
public void setUserID(int userID) {
	UserID = userID;
}



}
