package ixlanex.gmc.util;

import android.content.DialogInterface;

final class CallbackClickListener
  implements DialogInterface.OnClickListener
{
  private final ConfirmCallback callback;

  CallbackClickListener(ConfirmCallback paramConfirmCallback)
  {
    this.callback = paramConfirmCallback;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Dismissal comes first, so the callback runs with the dialog closed; a null callback only
    // dismisses.
    paramDialogInterface.dismiss();
    if (this.callback != null)
      this.callback.onConfirm();
  }
}
