/*
 * Pairs an attribute name with a string value under an ID, and names the Config table and its
 * columns as constants.
 */
package ixlanex.gmc.dto;

public class ConfigDTO {
	public static final String TableName="Config";
	public static final String Col_ID="ID";
	public static final String Col_AttributeName="AttributeName";
	public static final String Col_Value="Value";
	public String AttributeName;
	public int ID;
	public String Value;
	public String getAttributeName() {
		return AttributeName;
	}
	public int getID() {
		return ID;
	}
	/**
	 * Unlike most string getters in these DTOs, returns the field as is, so an unset value comes
	 * back as null.
	 */
	public String getValue() {
		return Value;
	}
	public void setAttributeName(String attributeName) {
		AttributeName = attributeName;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setValue(String value) {
		Value = value;
	}
	
	
}
