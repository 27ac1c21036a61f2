package ixlanex.gmc.dto;

import java.util.List;

/**
 * Holds the help entries under "list"; getList returns null until setList runs.
 */
public class FHelpDTO {
	private List<HelpDTO> list;

	public List<HelpDTO> getList() {
		return list;
	}

	public void setList(List<HelpDTO> list) {
		this.list = list;
	}
}
