/*
 * Wraps a list of DDAUCategoryDTO rows; the list is null until setList is called.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FCategoryDTO {
	
	private List<DDAUCategoryDTO> list;

	public List<DDAUCategoryDTO> getList() {
		return list;
	}

	public void setList(List<DDAUCategoryDTO> list) {
		this.list = list;
	}
	
}
