/*
 * Serializable page of PlaceDTO items with a countAllResult total and an extra string. All three
 * are set independently, and the count is stored as given rather than taken from the list's size.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FPlaceDTO implements Serializable {
	private int countAllResult;
	private String extra;
	private List<PlaceDTO> lstItem;

	public int getCountAllResult() {
		return countAllResult;
	}

	public String getExtra() {
		return extra;
	}

	public List<PlaceDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLstItem(List<PlaceDTO> lstItem) {
		this.lstItem = lstItem;
	}

}
