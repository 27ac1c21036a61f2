/*
 * Pairs a list of TipDTO items with a separately set count, and offers a feed view of that list.
 */
package ixlanex.gmc.dto.place;

import java.util.List;

public class FTipDTO {
	private List<TipDTO> lstItem;
	private int countAllResult;

	public int getCountAllResult() {
		return countAllResult;
	}

	public List<TipDTO> getLstItem() {
		return lstItem;
	}

	/**
	 * Sets FriendWriteTotal to -1 on every item in place and returns the same list, so later
	 * getLstItem calls see the change.
	 */
	public List<TipDTO> getLstItemNewFeed() {
		for (TipDTO item : lstItem) {
			item.setFriendWriteTotal(-1);
		}
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setLstItem(List<TipDTO> lstItem) {
		this.lstItem = lstItem;
	}
}
