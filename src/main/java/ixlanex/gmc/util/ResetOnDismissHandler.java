/*
 * On every dismissal of its dialog, sets DialogHelper.dismissState back to its default value,
 * stateDefault.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ResetOnDismissHandler
  implements DialogInterface.OnDismissListener
{
  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    DialogHelper.dismissState = DialogHelper.stateDefault;
  }
}
