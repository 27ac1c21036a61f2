/*
 * Listens for its dialog's dismissal and then sets DialogHelper.dismissState back to stateDefault.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ResetOnDismissListener
  implements DialogInterface.OnDismissListener
{
  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    DialogHelper.dismissState = DialogHelper.stateDefault;
  }
}
