package ixlanex.gmc.util;

import android.content.DialogInterface;

final class ResetAndDismissListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // DialogHelper goes back to idle before this dialog closes.
    DialogHelper.dismissState = DialogHelper.stateDefault;
    paramDialogInterface.dismiss();
  }
}
