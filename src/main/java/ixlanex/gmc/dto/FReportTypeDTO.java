/*
 * Holds one list of ReportTypeDTO entries behind a plain getter and setter.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FReportTypeDTO {
	private List<ReportTypeDTO> list;

	public List<ReportTypeDTO> getList() {
		return list;
	}

	public void setList(List<ReportTypeDTO> list) {
		this.list = list;
	}

}
