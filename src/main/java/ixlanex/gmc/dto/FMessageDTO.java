/*
 * Carries one page of MessageDTO items together with countAllResult and a free-form extra string.
 * The three fields are set independently, and nothing keeps the count in step with the list's
 * size.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FMessageDTO {
	private int countAllResult;
	private String extra;
	private List<MessageDTO> lstItem;
	public int getCountAllResult() {
		return countAllResult;
	}
	public String getExtra() {
		return extra;
	}
	public List<MessageDTO> getLstItem() {
		return lstItem;
	}
	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setLstItem(List<MessageDTO> lstItem) {
		this.lstItem = lstItem;
	}


}
