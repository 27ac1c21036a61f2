/*
 * Confirm-button handler for showConfirmDialog: it dismisses the dialog first, then runs the
 * ConfirmCallback, skipping it when the callback is null.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ConfirmClickListener
        implements android.content.DialogInterface.OnClickListener {

    ConfirmClickListener(ConfirmCallback confirmCallback) {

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
