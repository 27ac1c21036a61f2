/*
 * Pairs a list of NotificationDTO items with a separate CountAll total, and the setters store
 * whatever they receive without checking one against the other.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FNotificationDTO {
	private int CountAll;
	private List<NotificationDTO> Items;

	public int getCountAll() {
		return CountAll;
	}

	public List<NotificationDTO> getItems() {
		return Items;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setItems(List<NotificationDTO> items) {
		Items = items;
	}

}
