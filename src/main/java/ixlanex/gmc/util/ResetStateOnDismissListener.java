/*
 * Dismiss listener for showConfirmDialog that returns DialogHelper.dismissState to stateDefault,
 * so showDialogIfIdle can show again.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ResetStateOnDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface arg0) {

        DialogHelper.dismissState = DialogHelper.stateDefault;

    }
}
