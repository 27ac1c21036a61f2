/*
 * Runs after a tip has been saved. It clears the progress, shows a success toast, attaches the tip
 * as the activity result when sharing has finished, and then either asks about a share or closes
 * the screen.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;

import ixlanex.gmc.ddau.R;

final class TipCreateSaveRunnable implements Runnable {
    final TipCreate_EditTipActivity activity;

    TipCreateSaveRunnable(TipCreate_EditTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TipCreate_EditTipActivity.hideProgress(activity);
        activity.progressDialog.dismiss();
        activity.showToast(activity.getResources().getString(R.string.str_success));
        // If shareDone is false, no result intent is set, so the caller gets none from this path.
        if (activity.shareDone) {
            activity.intent.putExtra("EXTRA_TIP_INFO", activity.tip);
            activity.setResult(Activity.RESULT_OK, activity.intent);
        }
        // With the checkbox ticked the screen stays open for the share dialog; the activity does
        // not finish here.
        if (activity.facebookCheckBox.isChecked()) {
            activity.showShareConfirmDialog();
        } else {
            activity.finish();
        }
    }
}
