/*
 * Holds one list of TutorialCategorySubDTO entries behind a plain getter and setter.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FTutorialCategorySubDTO {
	private List<TutorialCategorySubDTO> list;

	public List<TutorialCategorySubDTO> getList() {

		return list;
	}

	public void setList(List<TutorialCategorySubDTO> list) {

		this.list = list;
	}

}
