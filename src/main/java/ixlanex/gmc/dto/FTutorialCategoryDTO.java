package ixlanex.gmc.dto;

import java.util.List;

public class FTutorialCategoryDTO {
	private List<TutorialCategoryDTO> list;

	/**
	 * Package-private accessors, so only code in ixlanex.gmc.dto can read or set the list.
	 */
	List<TutorialCategoryDTO> getList() {

		return list;
	}

	void setList(List<TutorialCategoryDTO> list) {

		this.list = list;
	}
}
