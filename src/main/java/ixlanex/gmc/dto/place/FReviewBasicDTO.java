/*
 * Pairs a list of ReviewBasicDTO items with a separately set int count; nothing ties the count to
 * the list size.
 */
package ixlanex.gmc.dto.place;

import java.util.List;

public class FReviewBasicDTO {
	private int countAllResult;
	private List<ReviewBasicDTO> lstItem;

	public int getCountAllResult() {
		return countAllResult;
	}

	public List<ReviewBasicDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResultt) {
		this.countAllResult = countAllResultt;
	}

	public void setLstItem(List<ReviewBasicDTO> lstItem) {
		this.lstItem = lstItem;
	}
}
