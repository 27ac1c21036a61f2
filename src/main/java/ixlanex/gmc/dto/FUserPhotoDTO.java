/*
 * Holds PhotoDTO items and a CountAll total in public fields; getItems and setItems use the field
 * named List.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FUserPhotoDTO {

	public int getCountAll() {
		return CountAll;
	}

	public List<PhotoDTO> getItems() {
		return List;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setItems(List<PhotoDTO> items) {
		List = items;
	}

	public int CountAll;
	public List<PhotoDTO> List;
}
