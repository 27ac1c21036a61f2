/*
 * Page of PlaceUserDTOExtend items with a countAllResult total and an extra string. Each setter
 * stores its value as given, and the count is kept independently of the list's size.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FPlaceUserDTOExtend {

	private int countAllResult;
	private String extra;
	private List<PlaceUserDTOExtend> lstItem;

	public int getCountAllResult() {
		return countAllResult;
	}

	public String getExtra() {
		return extra;
	}

	public List<PlaceUserDTOExtend> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLstItem(List<PlaceUserDTOExtend> lstItem) {
		this.lstItem = lstItem;
	}

}
