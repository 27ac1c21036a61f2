/*
 * Holds one product kind row with a parent ID and a popularity value, names the ProductKind table
 * and its columns, and supplies a sentinel kind with ID -1. Its string getters return "" for null,
 * while the int and boolean fields keep Java defaults until set. It is Serializable, so its fields
 * travel with Java serialization.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class DDAUProductKindDTO implements Serializable {

	public static final String TableName="ProductKind";
	public static final String Col_ID="ID";
	public static final String Col_AsciiName="AsciiName";
	public static final String Col_IsDeleted="IsDeleted";
	public static final String Col_Name="Name";
	public static final String Col_ParentID="ParentID";
	public static final String Col_Popular="Popular";

	public static final String idAllProductKindString = "";
	public static final String  nameAllProducKind = "Tất cả";
	public static final int idAllProductKind =  -1;
	
	/**
	 * Creates a new instance on each call: ID -1, nameAllProducKind as both Name and AsciiName,
	 * ParentID and Popular 0, and IsDeleted false.
	 */
	public static DDAUProductKindDTO getproductKindAll(){
		DDAUProductKindDTO productKindDTO =  new DDAUProductKindDTO();
		productKindDTO.setID(idAllProductKind);
		productKindDTO.setName(nameAllProducKind);
		productKindDTO.setAsciiName(nameAllProducKind);
		
		return productKindDTO;
	}
	
	public String AsciiName;
	public int ID;
	public boolean IsDeleted;
	public String Name;
	public int ParentID;
	public int Popular;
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
	public int getParentID() {
		return ParentID;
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
	public void setParentID(int parentID) {
		ParentID = parentID;
	}
	public void setPopular(int popular) {
		Popular = popular;
	}
	
}
