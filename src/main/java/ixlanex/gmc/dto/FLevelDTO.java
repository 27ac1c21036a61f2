/*
 * Wraps one list of LevelDTO entries behind a plain getter and setter.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FLevelDTO {

	private List<LevelDTO> list;

	public List<LevelDTO> getList() {
		return list;
	}

	public void setList(List<LevelDTO> list) {
		this.list = list;
	}

}
