/*
 * Wraps a list of ActionTypeDTO items; the list is null until it is set.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FActionTypeDTO {
	private List<ActionTypeDTO> list;

	public List<ActionTypeDTO> getList() {
		return list;
	}

	public void setList(List<ActionTypeDTO> list) {
		this.list = list;
	}
	
	
}
