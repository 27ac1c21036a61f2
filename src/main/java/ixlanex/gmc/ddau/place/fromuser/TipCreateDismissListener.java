/*
 * Dialog button handler for the tip form. It closes the dialog and puts the keyboard back on the
 * Wi-Fi password field so the user can correct it.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

import ixlanex.gmc.util.KeyboardUtils;

final class TipCreateDismissListener implements DialogInterface.OnClickListener {
    final TipCreate_EditTipActivity activity;

    TipCreateDismissListener(TipCreate_EditTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        KeyboardUtils.showKeyboard(activity, activity.wifiPassEditText);
    }
}
