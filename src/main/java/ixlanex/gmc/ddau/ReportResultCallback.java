/*
 * Shows a short toast after a spam report: a reported message when the server result is true, a
 * try-again message otherwise.
 */
package ixlanex.gmc.ddau;

import android.widget.Toast;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.dto.DoResultDTO;

final class ReportResultCallback implements LikeListener {
    final ImageSliderActivity activity;

    ReportResultCallback(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO doResult) {
        // Unlike BanCheckCallback, banned minutes are not looked at here; only the result flag
        // decides the message.
        if(doResult.getResult()) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.str_reported), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.str_something_goes_wrong_Please_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
