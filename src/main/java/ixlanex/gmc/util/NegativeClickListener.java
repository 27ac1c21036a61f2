/*
 * Negative-button handler for showTwoButtonDialog: it dismisses the dialog, then runs its callback
 * unless that callback is null.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class NegativeClickListener
        implements android.content.DialogInterface.OnClickListener {

    NegativeClickListener(ConfirmCallback confirmCallback) {

        callback = confirmCallback;

    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1) {

        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }

    }

    private final ConfirmCallback callback;
}
