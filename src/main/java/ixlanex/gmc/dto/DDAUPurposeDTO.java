/*
 * Holds one purpose row with its popularity value and deleted flag, names the Purpose table and
 * its columns, and supplies a sentinel purpose whose ID is -1. Its string getters give "" for
 * null, and the class is Serializable.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class DDAUPurposeDTO implements Serializable {

	public static final String TableName="Purpose";
	public static final String Col_ID="ID";
	public static final String Col_AsciiName="AsciiName";
	public static final String Col_IsDeleted="IsDeleted";
	public static final String Col_Name="Name";
	public static final String Col_Popular="Popular";
	
	public static final String idAllPurposeString = "";
	public static final String  nameAllPurpose = "Tất cả";
	public static final int idAllPurpose =  -1;
	
	/**
	 * Returns a new DDAUPurposeDTO on each call, with ID -1 and nameAllPurpose as both Name and
	 * AsciiName; Popular stays 0 and IsDeleted stays false.
	 */
	public static DDAUPurposeDTO getDistricAll(){
		  DDAUPurposeDTO purpose = new DDAUPurposeDTO();
		  purpose.setID(idAllPurpose);
		  purpose.setName(nameAllPurpose);
		  purpose.setAsciiName(nameAllPurpose);
		  
		  return purpose;
	  }
	  
	public String getAsciiName() {
		return AsciiName==null?"":AsciiName;
	}
	public int getID() {
		return ID;
	}
	public boolean getIsDeleted() {
		return IsDeleted;
	}
	public String getName() {
		return Name==null?"":Name;
	}
	public int getPopular() {
		return Popular;
	}
	public void setAsciiName(String asciiName) {
		AsciiName = asciiName;
	}
	public void setID(int iD) {
		ID = iD;
	}
	/**
	 * Unboxes its Boolean argument, so null throws NullPointerException.
	 */
	public void setIsDeleted(Boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPopular(int popular) {
		Popular = popular;
	}
	public String AsciiName;
	public int ID;
	public boolean IsDeleted;
	public String Name;
	public int Popular;
	
}
