/*
 * Button handler for showConfirmDialog's cancel button that only closes its dialog and runs no
 * callback.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class CloseClickListener
        implements android.content.DialogInterface.OnClickListener {

    CloseClickListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1) {

        dialog.dismiss();

    }
}
