/*
 * Holds one list of UserShareInfoCustomDTO entries, which is returned and replaced by reference.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FUserShareInfoCustomDTO {
	private List<UserShareInfoCustomDTO> Items;

	public List<UserShareInfoCustomDTO> getItems() {

		return Items;
	}

	public void setItems(List<UserShareInfoCustomDTO> items) {

		Items = items;
	}

}
