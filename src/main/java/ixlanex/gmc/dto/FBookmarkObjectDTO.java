/*
 * Wraps a list of bookmark objects with a count that is set separately, so countAllResult need not
 * match lstItem.size().
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FBookmarkObjectDTO {
	
	private int countAllResult;
	private List<BookmarkObjectDTO> lstItem;
	
	public int getCountAllResult() {
		return countAllResult;
	}
	public List<BookmarkObjectDTO> getLstItem() {
		return lstItem;
	}
	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}
	public void setLstItem(List<BookmarkObjectDTO> lstItem) {
		this.lstItem = lstItem;
	}
}
