/*
 * Holds one facility row, names the Facility table and four of its columns, and supplies a
 * sentinel facility with ID -1 and the nameAllFacility label. Version is the only private field
 * and has no column constant; the other fields are public and are also reachable through the
 * accessors.
 */
package ixlanex.gmc.dto;

public class DDAUFacilityDTO {

	public static final String TableName="Facility";
	public static final String Col_ID="ID";
	public static final String Col_AsciiName="AsciiName";
	public static final String Col_IsDeleted="IsDeleted";
	public static final String Col_Name="Name";

	public static final String idAllFacilityString = "";
	public static final String  nameAllFacility = "Tất cả";
	public static final int idAllFacility =  -1;
	
	/**
	 * Returns a new instance on each call, with ID -1 and the label as both Name and AsciiName;
	 * IsDeleted stays false and Version stays 0.
	 */
	public static DDAUFacilityDTO getproductKindAll(){
		DDAUFacilityDTO facility= new DDAUFacilityDTO();
		facility.setID(idAllFacility);
		facility.setName(nameAllFacility);
		facility.setAsciiName(nameAllFacility);
		
		return facility;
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
	public int getVersion() {
		return Version;
	}
	public void setAsciiName(String asciiName) {
		AsciiName = asciiName;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setIsDeleted(Boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setVersion(int version) {
		Version = version;
	}
	public String AsciiName;
	public int ID;
	public boolean IsDeleted;
	public String Name;
	private int Version;
	
}
