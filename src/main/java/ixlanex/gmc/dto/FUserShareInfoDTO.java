/*
 * Pairs UserShareInfoDTO items with a CountAll total, and both are stored as given by the setters.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FUserShareInfoDTO {
	private int CountAll;
	private List<UserShareInfoDTO> Items;

	public int getCountAll() {

		return CountAll;
	}

	public List<UserShareInfoDTO> getItems() {

		return Items;
	}

	public void setCountAll(int countAll) {

		CountAll = countAll;
	}

	public void setItems(List<UserShareInfoDTO> items) {

		Items = items;
	}

}
