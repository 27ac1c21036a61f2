/*
 * Dialog button handler that sets DialogHelper.dismissState back to stateDefault, then dismisses
 * the dialog.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ResetAndDismissListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    DialogHelper.dismissState = DialogHelper.stateDefault;
    dialog.dismiss();
  }
}
