/*
 * Serializable name and value pair tied to a PlaceID. Its getters turn a null Name or Value into
 * "".
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class PlaceProsInfoDTO implements Serializable {
private int ID;
private int PlaceID;
private String Value;
private String Name;

public int getID() {
	return ID;
}
public void setID(int iD) {
	ID = iD;
}
public int getPlaceID() {
	return PlaceID;
}
public void setPlaceID(int placeID) {
	PlaceID = placeID;
}
public String getValue() {
	return Value == null ? "" : Value;
}
public void setValue(String value) {
	Value = value;
}
public String getName() {
	return Name == null ? "" : Name;
}
public void setName(String name) {
	Name = name;
}

}
