/*
 * Holds one list of DDAUPurposeDTO entries behind a plain getter and setter.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FPurposeDTO {

	private List<DDAUPurposeDTO> list;

	public List<DDAUPurposeDTO> getList() {

		return list;
	}

	public void setList(List<DDAUPurposeDTO> list) {

		this.list = list;
	}

}
