/*
 * Handles the slider's one-item options dialog: position 0 calls reportSpam on the activity, and
 * any other position is ignored.
 */
package ixlanex.gmc.ddau;

import android.content.DialogInterface;

final class SingleOptionDialogListener implements DialogInterface.OnClickListener {
    final ImageSliderActivity activity;

    SingleOptionDialogListener(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.reportSpam();
                break;
        }
    }
}
