package ixlanex.gmc.util;

import android.content.DialogInterface;

/**
 * Positive button of showMessageDialog; only closes the dialog.
 */
final class DismissClickListener2
        implements android.content.DialogInterface.OnClickListener {

    DismissClickListener2() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1) {

        dialog.dismiss();

    }
}
