/*
 * Called by ReportTypeNotifier with the FReportTypeDTO that ReportTypeHandler parsed.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FReportTypeDTO;

public interface ReportTypeListener {

    public abstract void onResult(FReportTypeDTO reporttype);
}
