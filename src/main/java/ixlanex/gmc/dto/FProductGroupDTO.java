/*
 * Serializable holder for ProductGroupWithProductDTO items and a CountAll total, both set
 * independently through plain setters.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FProductGroupDTO implements Serializable {
	private int CountAll;
	private List<ProductGroupWithProductDTO> Items;

	public int getCountAll() {
		return CountAll;
	}

	public List<ProductGroupWithProductDTO> getItems() {
		return Items;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setItems(List<ProductGroupWithProductDTO> items) {
		Items = items;
	}

}
