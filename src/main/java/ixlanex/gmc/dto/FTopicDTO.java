/*
 * Serializable holder for TopicDTO items and a CountAll total, with each value set independently
 * through plain setters.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FTopicDTO implements Serializable {
	private int CountAll;
	private List<TopicDTO> Items;

	public int getCountAll() {
		return CountAll;
	}

	public List<TopicDTO> getItems() {
		return Items;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setItems(List<TopicDTO> items) {
		Items = items;
	}

}
