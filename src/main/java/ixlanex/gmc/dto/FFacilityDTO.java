/*
 * Holds one list of DDAUFacilityDTO entries, which is read and replaced through a single getter
 * and setter.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FFacilityDTO {
	private List<DDAUFacilityDTO> list;

	public List<DDAUFacilityDTO> getList() {

		return list;
	}

	public void setList(List<DDAUFacilityDTO> list) {

		this.list = list;
	}

}
