package ixlanex.gmc.bus.dto;

import java.util.List;

/**
 * Holds the config entries under "list"; getList returns null until setList runs.
 */
public class FConfigItemDTO {
	private List<ConfigItemDTO> list;

	public List<ConfigItemDTO> getList() {
		return list;
	}

	public void setList(List<ConfigItemDTO> list) {
		this.list = list;
	}
}
