/*
 * Wraps a list of DDAUSubCategoryDTO rows; the list is null until setList is called.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FCategorySubDTO {
	private List<DDAUSubCategoryDTO> list;

	public List<DDAUSubCategoryDTO> getList() {
		return list;
	}

	public void setList(List<DDAUSubCategoryDTO> list) {
		this.list = list;
	}
	
}
