/*
 * Handles the server reply to a place report: hides the keyboard, bumps the place's local report
 * count, and shows the reply message in a warning dialog.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.request2.ReportResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;

final class ReportResultCallback implements ReportResultListener {
    final PlaceDetailActivity activity;
    
    ReportResultCallback(PlaceDetailActivity pda) {
        this.activity = pda;
    }
    
    @Override
    public final void onResult(DoResultDTO data) {
        KeyboardUtils.hideKeyboard(activity);
        // The count is raised locally by one, whatever data contains.
        activity.place.setReportTotal(activity.place.getReportTotal() + 1);
        DialogHelper.showMessageDialog(activity, activity.getResources()
                .getString(R.string.str_warning), data.getMessage());
    }
}
