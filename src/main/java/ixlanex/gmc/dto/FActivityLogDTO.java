/*
 * Wraps one list of activity log entries together with a separate count and an extra string.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FActivityLogDTO {
	
	/**
	 * Set independently of lstItem, so it need not equal lstItem.size().
	 */
	private int countAllResult;
	private String extra;
	private List<ActivityLogDTO> lstItem;
	
	
	public int getCountAllResult() {
		return countAllResult;
	}
	public String getExtra() {
		return extra;
	}
	public List<ActivityLogDTO> getLstItem() {
		return lstItem;
	}
	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setLstItem(List<ActivityLogDTO> lstItem) {
		this.lstItem = lstItem;
	}
}
