/*
 * Holds one list of DDAUProductKindDTO entries behind a plain getter and setter.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FProductKindDTO {
	private List<DDAUProductKindDTO> list;

	public List<DDAUProductKindDTO> getList() {

		return list;
	}

	public void setList(List<DDAUProductKindDTO> list) {

		this.list = list;
	}

}
