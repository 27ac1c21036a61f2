/*
 * Stores the report types and builds reportItems as a parallel array of their names, so index i
 * matches reportTypes.get(i).
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.fetch.ReportTypeListener;
import ixlanex.gmc.dto.FReportTypeDTO;

final class ReportTypeCallback implements ReportTypeListener {
	final PlaceDetailActivity activity;
	ReportTypeCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResult(FReportTypeDTO result) {
		activity.reportTypes = result.getList();
		// The array is rebuilt at the new size on each result; 4 types give 4 names.
		activity.reportItems = new CharSequence[activity.reportTypes
		                                 .size()];
		for (int i = 0; i < activity.reportTypes.size(); i++) {
			activity.reportItems[i] = activity.reportTypes
		                                  .get(i).getName();
		}
	}

}
