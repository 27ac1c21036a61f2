/*
 * Page of UserMessageDTO items with a countAllResult total and an extra string. Each of the three
 * is set independently, and the count is stored rather than taken from the list.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FUserMessageDTO {
	private int countAllResult;
	private String extra;
	private List<UserMessageDTO> lstItem;
	public int getCountAllResult() {
		return countAllResult;
	}
	public String getExtra() {
		return extra;
	}
	public List<UserMessageDTO> getLstItem() {
		return lstItem;
	}
	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setLstItem(List<UserMessageDTO> lstItem) {
		this.lstItem = lstItem;
	}


}
