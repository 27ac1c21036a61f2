/*
 * Serializable holder for a list of NewsDTO items plus a countAllResult total and an extra string.
 * Each setter stores the reference it is given, and the count is never derived from the list.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FNewsDTO implements Serializable {

	private int countAllResult;
	private String extra;
	private List<NewsDTO> lstItem;

	public int getCountAllResult() {
		return countAllResult;
	}

	public String getExtra() {
		return extra;
	}

	public List<NewsDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLstItem(List<NewsDTO> lstItem) {
		this.lstItem = lstItem;
	}

}
