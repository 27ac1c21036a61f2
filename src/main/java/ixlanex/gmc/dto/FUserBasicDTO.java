/*
 * Page of UserBasicWithFriendDTO items with a countAllResult total, both stored as given and not
 * checked against each other.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FUserBasicDTO {
	private int countAllResult;
	private List<UserBasicWithFriendDTO> lstItem;

	public int getCountAllResult() {
		return countAllResult;
	}

	public List<UserBasicWithFriendDTO> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setLstItem(List<UserBasicWithFriendDTO> lstItem) {
		this.lstItem = lstItem;
	}

}
