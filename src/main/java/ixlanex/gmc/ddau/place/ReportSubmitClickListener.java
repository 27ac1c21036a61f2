/*
 * Submit handler for the report dialog. It checks that the description field is filled, stores the
 * trimmed text on the chosen report type, asks the activity to send the report and closes the
 * dialog.
 */
package ixlanex.gmc.ddau.place;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class ReportSubmitClickListener implements View.OnClickListener {
    final PlaceDetailActivity activity;
    private final EditText reportText;
    private final int reportTypeIndex;
    private final AlertDialog reportDialog;
    
    ReportSubmitClickListener(PlaceDetailActivity activity, EditText reportText,
            int reportTypeIndex, AlertDialog reportDialog) {
        this.activity = activity;
        this.reportText = reportText;
        this.reportTypeIndex = reportTypeIndex;
        this.reportDialog = reportDialog;
    }
    
    @Override
    public final void onClick(View v) {
        // The check uses the untrimmed length, so text made only of spaces passes and is stored as
        // an empty string after trim().
        if (this.reportText.getText().toString().length() == 0) {
            // the report description must not be empty
            Toast.makeText(
                    activity.getApplicationContext(),
                    "Bạn không được để trống Nội dung báo xấu",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The description is set before sendReport, which receives only the index.
            activity.reportTypes.get(reportTypeIndex).setDescription(
                    this.reportText.getText().toString().trim());
            activity.sendReport(reportTypeIndex);
            // The dialog is dismissed only after sending; on empty input it stays open.
            reportDialog.dismiss();
        }
    }
}
