/*
 * Serializable holder for two result sets, a PlaceMoreInfoDTO list and a PlaceProsInfoDTO list,
 * each with its own total. Getters return the stored list references, so mutating a returned list
 * changes this object's state. Totals are set separately and are never checked against the list
 * sizes.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.util.List;

public class FPlaceFullMoreInfoDTO implements Serializable {
	private List<PlaceMoreInfoDTO> ListMoreInfo;
	private List<PlaceProsInfoDTO> ListProsInfo;
	private int TotalMoreInfo;
	private int TotalProsInfo;

	public List<PlaceMoreInfoDTO> getListMoreInfo() {
		return ListMoreInfo;
	}

	public List<PlaceProsInfoDTO> getListProsInfo() {

		return ListProsInfo;
	}

	public int getTotalMoreInfo() {

		return TotalMoreInfo;
	}

	public int getTotalProsInfo() {

		return TotalProsInfo;
	}

	public void setListMoreInfo(List<PlaceMoreInfoDTO> listMoreInfo) {

		ListMoreInfo = listMoreInfo;
	}

	public void setListProsInfo(List<PlaceProsInfoDTO> listProsInfo) {

		ListProsInfo = listProsInfo;
	}

	public void setTotalMoreInfo(int totalMoreInfo) {

		TotalMoreInfo = totalMoreInfo;
	}

	public void setTotalProsInfo(int totalProsInfo) {

		TotalProsInfo = totalProsInfo;
	}

}
