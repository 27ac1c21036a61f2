/*
 * Wraps a list of DTO_Object under the ListObject key; the getter returns null when the list is
 * absent.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import java.util.List;

public class DTO_FObject {
	private List<DTO_Object> ListObject;

	public List<DTO_Object> getListObject() {
		return ListObject;
	}

	public void setListObject(List<DTO_Object> listObject) {
		ListObject = listObject;
	}
	
	
}
