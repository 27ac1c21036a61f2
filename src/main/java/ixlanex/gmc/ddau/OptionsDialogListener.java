/*
 * Dispatches the choice from the slider's options dialog: position 0 opens the edit fragment,
 * position 1 asks to confirm deletion, and any other position does nothing.
 */
package ixlanex.gmc.ddau;

import android.content.DialogInterface;

final class OptionsDialogListener implements DialogInterface.OnClickListener {
    final ImageSliderActivity activity;

    OptionsDialogListener(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            activity.showEditFragment();
            break;
        case 1:
            activity.confirmDelete();
            break;
        }
    }
}
