/*
 * Pairs a list of ReviewDetailDTO items with a separately set count, and can flatten the list into
 * ReviewBasicDTO summaries.
 */
package ixlanex.gmc.dto.place;

import java.util.ArrayList;
import java.util.List;

public class FReviewDetailDTO {
	private int countAllResult;
	private List<ReviewDetailDTO> lstItem;

	public int getCountAllResult() {
		return countAllResult;
	}

	/**
	 * Builds a new list in the same order through getReviewBasicDTO. lstItem must be set first,
	 * since a null list throws NullPointerException.
	 */
	public List<ReviewBasicDTO> getListReviewBasicInfo() {
		List<ReviewBasicDTO> list = new ArrayList<ReviewBasicDTO>();
		for (ReviewDetailDTO item : lstItem) {
			list.add(item.getReviewBasicDTO());
		}
		return list;
	}

	public List<ReviewDetailDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResultt) {
		this.countAllResult = countAllResultt;
	}

	public void setLstItem(List<ReviewDetailDTO> lstItem) {
		this.lstItem = lstItem;
	}
}
