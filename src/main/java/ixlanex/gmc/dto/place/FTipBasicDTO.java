/*
 * Pairs a list of TipBasicDTO items with a separately set int count; neither setter checks the
 * other's value.
 */
package ixlanex.gmc.dto.place;

import java.util.List;

public class FTipBasicDTO {
	private List<TipBasicDTO> lstItem;
	private int countAllResult;

	public int getCountAllResult() {
		return countAllResult;
	}

	public List<TipBasicDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setLstItem(List<TipBasicDTO> lstItem) {
		this.lstItem = lstItem;
	}

}
