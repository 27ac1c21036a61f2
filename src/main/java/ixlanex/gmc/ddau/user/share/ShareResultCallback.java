/*
 * Handles the server reply to a share submission, always dismissing the progress dialog opened in
 * submitShare first.
 */
package ixlanex.gmc.ddau.user.share;

import android.app.Activity;
import android.widget.Toast;

import ixlanex.gmc.bus.request2.ShareObjectResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class ShareResultCallback implements ShareObjectResultListener {
    final UserShareActivity activity;
    ShareResultCallback(UserShareActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(DoResultDTO resultDTO) {
        activity.progressDialog.dismiss();
        // On success a toast is shown, RESULT_OK is returned to the caller and the activity
        // closes; on failure only a toast appears and the screen stays open for another try.
        if (resultDTO.getResult() == true) {
            Toast.makeText(activity
                    .getApplicationContext(), activity
                            .getResources()
                            .getString(R.string.str_success),
                    Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity
                    .getApplicationContext(), activity
                            .getResources()
                            .getString(R.string.str_fail),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
