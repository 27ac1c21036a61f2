/*
 * Wraps a list of check-ins with a Total that is set on its own, so Total need not equal the list
 * size.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FCheckinDTO {
	public List<CheckinDTO> List;
	public int Total;
	public List<CheckinDTO> getList() {
		return List;
	}
	public int getTotal() {
		return Total;
	}
	public void setList(List<CheckinDTO> list) {
		List = list;
	}
	public void setTotal(int total) {
		Total = total;
	}
}
