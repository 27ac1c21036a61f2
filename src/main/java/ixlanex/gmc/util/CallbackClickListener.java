/*
 * Dialog button handler that dismisses the dialog and then, if a callback was given, runs its
 * onConfirm.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class CallbackClickListener
  implements DialogInterface.OnClickListener
{
  private final ConfirmCallback callback;

  CallbackClickListener(ConfirmCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    if (this.callback != null)
      this.callback.onConfirm();
  }
}
