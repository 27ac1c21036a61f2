/*
 * Holds ServicePhotoDTO items and a CountAll total in public fields, which the accessors read and
 * assign directly.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FServicePhotoDTO {

	public int getCountAll() {
		return CountAll;
	}

	public List<ServicePhotoDTO> getItems() {
		return Items;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setItems(List<ServicePhotoDTO> items) {
		Items = items;
	}

	public int CountAll;
	public List<ServicePhotoDTO> Items;

}
