/*
 * OK-button handler for showMessageDialog that only dismisses the dialog it belongs to, running no
 * callback.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class MessageDialogOkListener
        implements android.content.DialogInterface.OnClickListener {

    MessageDialogOkListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1) {

        dialog.dismiss();

    }
}
