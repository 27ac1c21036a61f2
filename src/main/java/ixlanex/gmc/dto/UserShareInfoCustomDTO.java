/*
 * Groups a named entry with a count, a creation date and a list of share-info records held under
 * listWifi. The list is stored and returned by reference, so changes made through either side show
 * in both. The list is null until setListWifi is called, and getName turns null into "".
 */
package ixlanex.gmc.dto;

import java.util.List;

public class UserShareInfoCustomDTO {
	private int ID, CountValue;
	private String Name, CreateDate;
	private List<UserShareInfoDTO> listWifi;
	
	
	public UserShareInfoCustomDTO() {
		super();
	}
	public int getCountValue() {
		return CountValue;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public int getID() {
		return ID;
	}

	public List<UserShareInfoDTO> getListWifi() {
		return listWifi;
	}
	public String getName() {
		return Name == null ? "" : Name;
	}
	public void setCountValue(int countValue) {
		CountValue = countValue;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setListWifi(List<UserShareInfoDTO> listWifi) {
		this.listWifi = listWifi;
	}
	public void setName(String name) {
		Name = name;
	}
}
