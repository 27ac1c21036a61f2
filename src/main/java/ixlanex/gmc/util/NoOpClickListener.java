/*
 * Dialog button handler with an empty body, for buttons that need no action of their own.
 */
package ixlanex.gmc.util;

import android.content.DialogInterface;

final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
