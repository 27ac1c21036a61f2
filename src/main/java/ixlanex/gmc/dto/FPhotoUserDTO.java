/*
 * Holds PhotoUserDTO items and a total; getList/setList map to lstItem and getTotal/setTotal map
 * to countAllResult.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FPhotoUserDTO {
	private int countAllResult;
	private List<PhotoUserDTO> lstItem;

	public List<PhotoUserDTO> getList() {
		return lstItem;
	}

	public int getTotal() {
		return countAllResult;
	}

	public void setList(List<PhotoUserDTO> list) {
		lstItem = list;
	}

	public void setTotal(int total) {
		countAllResult = total;
	}

}
