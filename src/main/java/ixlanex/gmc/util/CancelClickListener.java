/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
