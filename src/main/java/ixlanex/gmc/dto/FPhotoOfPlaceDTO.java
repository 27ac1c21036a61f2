/*
 * Holds PhotoOfPlaceDTO items and a CountAll total in public fields, which the accessors read and
 * assign directly without checks.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FPhotoOfPlaceDTO {

	public int getCountAll() {
		return CountAll;
	}

	public List<PhotoOfPlaceDTO> getItems() {
		return Items;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setItems(List<PhotoOfPlaceDTO> items) {
		Items = items;
	}

	public int CountAll;
	public List<PhotoOfPlaceDTO> Items;
}
