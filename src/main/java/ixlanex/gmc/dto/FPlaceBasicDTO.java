/*
 * Serializable page of PlaceBasicDTO items with a countAllResult total. Both fields are public,
 * and the accessors only read or assign them, so the count is never computed from the list.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FPlaceBasicDTO implements Serializable {

	public int getCountAllResult() {
		return countAllResult;
	}

	public List<PlaceBasicDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setLstItem(List<PlaceBasicDTO> lstItem) {
		this.lstItem = lstItem;
	}

	public int countAllResult;
	public List<PlaceBasicDTO> lstItem;
}
