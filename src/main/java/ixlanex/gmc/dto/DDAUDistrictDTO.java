/*
 * Holds one district with its province ID, names the District_content table and its c0 to c3
 * prefixed columns, and offers a sentinel district whose ID is -1. getIDString turns that sentinel
 * back into an empty string, so callers get "" instead of "-1".
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class DDAUDistrictDTO implements Serializable {


	public static final String TableName = "District_content";

	public static final String Col_ID =  "c0ID";
	public static final String Col_Name =  "c1Name";
	public static final String Col_ProvinceID =  "c2ProvinceID";
	public static final String Col_AsciiName =  "c3AsciiName";

	public static final String  nameAlldistric = "Tất cả";
	public static final int idAlldistric =  -1;
	
	
	  public int ID;
	  public String Name;
	  public int ProvinceID;
	  public String AsciiName;
	  
	  /**
	   * Builds a fresh sentinel on each call, with ID -1 and the nameAlldistric label as both Name
	   * and AsciiName; ProvinceID stays 0.
	   */
	  public static DDAUDistrictDTO getDistricAll(){
		  DDAUDistrictDTO distric = new DDAUDistrictDTO();
		  distric.setID(idAlldistric);
		  distric.setName(nameAlldistric);
		  distric.setAsciiName(nameAlldistric);
		  
		  return distric;
	  }
	  public String getAsciiName() {
		  return AsciiName==null?"":AsciiName;
	  }
	  public int getID() {
		  return ID;
	  }
	
	/**
	 * For example, ID 42 gives "42", ID -1 gives "", and an unset ID of 0 gives "0".
	 */
	public String getIDString() {
			return ID==idAlldistric?"":ID+"";
		  }
	public String getName() {
			return Name==null?"":Name;
		  }
	  public int getProvinceID() {
		  return ProvinceID;
	  }
	  public void setAsciiName(String asciiName) {
		  AsciiName = asciiName;
	  }
	  public void setID(int iD) {
		  ID = iD;
	  }
	  public void setName(String name) {
		  Name = name;
	  }
	  
	  public void setProvinceID(int provinceID) {
		  ProvinceID = provinceID;
	  }
}
