/*
 * Pairs TalkDTO items with a CountAll total; getList and setList read and write the private Items
 * field.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FTalkDTO {
	private int CountAll;
	private List<TalkDTO> Items;

	public int getCountAll() {
		return CountAll;
	}

	public List<TalkDTO> getList() {
		return Items;
	}

	public void setCountAll(int countAll) {
		CountAll = countAll;
	}

	public void setList(List<TalkDTO> list) {
		this.Items = list;
	}
}
