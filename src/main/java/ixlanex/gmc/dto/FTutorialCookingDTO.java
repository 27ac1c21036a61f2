/*
 * Serializable holder for TutorialCookingBasicDTO items and a CountAll total; getItetms and
 * setItetms read and write the private Items field.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FTutorialCookingDTO implements Serializable {

	public int getCountAll() {
		return CountAll;
	}

	public List<TutorialCookingBasicDTO> getItetms() {
		return Items;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setItetms(List<TutorialCookingBasicDTO> itetms) {
		this.Items = itetms;
	}

	private int CountAll;
	private List<TutorialCookingBasicDTO> Items;
}
