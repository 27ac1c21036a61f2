/*
 * Wraps a list of bookmark groups with a count that is set separately, so countAllResult need not
 * match lstItem.size().
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FBookmarkGroupDTO {
  
	private int countAllResult;
	private List<BookmarkGroupDTO> lstItem;
	
	public int getCountAllResult() {
		return countAllResult;
	}
	public List<BookmarkGroupDTO> getLstItem() {
		return lstItem;
	}
	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}
	public void setLstItem(List<BookmarkGroupDTO> lstItem) {
		this.lstItem = lstItem;
	}
}
