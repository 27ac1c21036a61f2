/*
 * Page of PointGroupDTO items with a countAllResult total and an extra string. The fields are
 * declared after the accessors, which does not change behaviour, and the count is stored rather
 * than computed.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FPointGroupDTO {

	public int getCountAllResult() {
		return countAllResult;
	}

	public String getExtra() {
		return extra;
	}

	public List<PointGroupDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLstItem(List<PointGroupDTO> lstItem) {
		this.lstItem = lstItem;
	}

	private int countAllResult;
	private String extra;
	private List<PointGroupDTO> lstItem;
}
