/*
 * Serializable wrapper for PhotoDTO items and a total; both fields are public, so callers can read
 * or assign them without the accessors.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FPhotoDTO implements Serializable {

	public int getCountAll() {
		return Total;
	}

	public List<PhotoDTO> getItems() {
		return Items;
	}

	public void setCountAll(int countAll) {
		Total = countAll;
	}

	public void setItems(List<PhotoDTO> items) {
		Items = items;
	}

	/**
	 * Backing field for getCountAll and setCountAll, even though its name differs.
	 */
	public int Total;
	public List<PhotoDTO> Items;
}
