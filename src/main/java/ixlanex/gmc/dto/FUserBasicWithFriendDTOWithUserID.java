/*
 * Holds UserBasicWithFriendDTOWithUserID items with a total and can flatten them into their nested
 * UserBasicWithFriendDTO values. getListUserBasicDTO builds a new list on each call, so adding to
 * or removing from that list leaves lstItem unchanged.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FUserBasicWithFriendDTOWithUserID implements Serializable {
	private int countAllResult;
	private List<UserBasicWithFriendDTOWithUserID> lstItem;

	public int getCountAllResult() {
		return countAllResult;
	}

	/**
	 * Requires lstItem to be set first, because the loop iterates it directly; an empty lstItem
	 * yields an empty list.
	 */
	public List<UserBasicWithFriendDTO> getListUserBasicDTO() {

		List<UserBasicWithFriendDTO> list = new ArrayList<UserBasicWithFriendDTO>();

		for (UserBasicWithFriendDTOWithUserID item : lstItem) {

			// Entries without user info are skipped, so three items where one has null info
			// produce a two-element result in the original order.
			if (item.getUserBasicInfo() != null) {
				list.add(item.getUserBasicInfo());
			}
		}
		return list;

	}

	public List<UserBasicWithFriendDTOWithUserID> getLstItem() {
		return lstItem;
	}

	public void setCountAllResult(int countAllResult) {
		this.countAllResult = countAllResult;
	}

	public void setLstItem(List<UserBasicWithFriendDTOWithUserID> lstItem) {
		this.lstItem = lstItem;
	}

}
