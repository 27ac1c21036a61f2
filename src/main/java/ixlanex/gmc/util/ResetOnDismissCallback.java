/*
 * Dismiss listener that puts DialogHelper.dismissState back to stateDefault whenever its dialog
 * closes.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ResetOnDismissCallback
  implements DialogInterface.OnDismissListener
{
  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    DialogHelper.dismissState = DialogHelper.stateDefault;
  }
}
