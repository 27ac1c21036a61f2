/*
 * Dialog button handler that dismisses the dialog and starts LoginActivity from the given activity
 * with request code 6, so the result comes back to that activity's onActivityResult.
 */
package ixlanex.gmc.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import ixlanex.gmc.ddau.login.LoginActivity;

final class LoginRedirectListener
  implements DialogInterface.OnClickListener
{
  private final Activity activity;

  LoginRedirectListener(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    Intent intent = new Intent(this.activity, LoginActivity.class);
    this.activity.startActivityForResult(intent, 6);
  }
}
