/*
 * Confirm button of a tip-form dialog. It closes the dialog, shows a processing progress message,
 * and then submits the tip through postTip.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

import ixlanex.gmc.ddau.R;

final class TipCreateProcessingListener implements DialogInterface.OnClickListener {
    final TipCreate_EditTipActivity activity;

    TipCreateProcessingListener(TipCreate_EditTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The progress is shown before postTip so that it is already visible while the request is
        // running.
        dialog.dismiss();
        activity.showProgress(activity
                .getResources()
                .getString(R.string.str_processing));
        activity.postTip();
    }
}
