/*
 * Serializable wrapper around a list of BadgeDTO; the accessors are named getListItem and
 * setListItem, although the field is named list.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FBadgeDTO implements Serializable{

	private List<BadgeDTO> list;

	public List<BadgeDTO> getListItem() {
		return list;
	}

	public void setListItem(List<BadgeDTO> list) {
		this.list = list;
	}
}
