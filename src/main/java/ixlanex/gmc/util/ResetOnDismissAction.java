/*
 * Sets DialogHelper.dismissState back to stateDefault each time the dialog it is attached to is
 * dismissed.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ResetOnDismissAction
  implements DialogInterface.OnDismissListener
{
  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    DialogHelper.dismissState = DialogHelper.stateDefault;
  }
}
