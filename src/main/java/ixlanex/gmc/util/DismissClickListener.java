/*
 * Dialog button handler whose only action is dismissing the dialog it was clicked in.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
