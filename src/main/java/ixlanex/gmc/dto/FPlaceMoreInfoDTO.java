/*
 * Like FPlaceFullMoreInfoDTO, except that ListMoreInfo holds a single PlaceMoreInfoDTO rather than
 * a list, while ListProsInfo remains a list; each side keeps a total that is set on its own.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FPlaceMoreInfoDTO {
	/**
	 * A single object despite the List prefix; TotalMoreInfo is stored separately and is not
	 * derived from it.
	 */
	private PlaceMoreInfoDTO ListMoreInfo;
	private List<PlaceProsInfoDTO> ListProsInfo;
	private int TotalMoreInfo;
	private int TotalProsInfo;

	public PlaceMoreInfoDTO getListMoreInfo() {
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

	public void setListMoreInfo(PlaceMoreInfoDTO listMoreInfo) {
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
