/*
 * Holds one list of TalkCategoryDTO entries behind a plain getter and setter, with no copying.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FTalkCategoryDTO {
	private List<TalkCategoryDTO> list;

	public List<TalkCategoryDTO> getList() {
		return list;
	}

	public void setList(List<TalkCategoryDTO> list) {
		this.list = list;
	}

}
