/*
 * Holds PlaceProsInfoDTO items and a Total in public fields, which the accessors read and assign
 * directly.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FPlaceProsInfoDTO {
	public List<PlaceProsInfoDTO> List;
	public int Total;

	public List<PlaceProsInfoDTO> getList() {
		return List;
	}

	public int getTotal() {
		return Total;
	}

	public void setList(List<PlaceProsInfoDTO> list) {
		List = list;
	}

	public void setTotal(int total) {
		Total = total;
	}

}
