/*
 * Holds one province's ID, name and ASCII name, names the Province_content table and its c0 to c2
 * prefixed columns, and supplies a sentinel province with ID -1.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class DDAUProvinceDTO implements Serializable {

	public static final String TableName = "Province_content";

	public static final String Col_ID =  "c0ID";
	public static final String Col_Name = "c1Name";
	public static final String Col_AsciiName =  "c2AsciiName";
	
	public static final String  nameAllprovince = "Tất cả";
	public static final int idAllprovince =  -1;
	  
	public int ID;
	  public String Name;
	public String AsciiName;

    /**
     * Creates a new object on each call, setting ID -1 and the nameAllprovince label as both Name
     * and AsciiName, so the getters return that label rather than "".
     */
    public static DDAUProvinceDTO getProvinceAll(){
    	DDAUProvinceDTO province = new DDAUProvinceDTO();
    	province.setID(idAllprovince);
    	province.setName(nameAllprovince);
    	province.setAsciiName(nameAllprovince);
		
		return province;
	}
	public String getAsciiName() {
		return AsciiName==null?"":AsciiName;
	  }
	public int getID() {
		  return ID;
	  }
	public String getName() {
		return Name==null?"":Name;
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
}
