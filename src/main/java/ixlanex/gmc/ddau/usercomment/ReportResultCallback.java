/*
 * Shows a short toast once a report request finishes: a reported message when the result is true,
 * otherwise a try-again message.
 */
package ixlanex.gmc.ddau.usercomment;

import android.widget.Toast;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class ReportResultCallback implements LikeListener {
    final ReportDialogListener reportListener;

    ReportResultCallback(ReportDialogListener reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        if(result.getResult()) {
            // The fragment's activity and resources are reached through the report listener that
            // created this callback.
            Toast.makeText(this.reportListener.fragment.getActivity(), this.reportListener.fragment.getResources().getString(R.string.str_reported), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.reportListener.fragment.getActivity(), this.reportListener.fragment.getResources().getString(R.string.str_something_goes_wrong_Please_try_again), Toast.LENGTH_SHORT).show();
        }

    }
}
