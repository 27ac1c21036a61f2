/*
 * Click handler for a comment dialog's submit button. It checks the entered text and, on
 * rejection, shows a short toast while the dialog stays open; otherwise it dismisses the dialog
 * and passes the text to the callback. Toasts use DialogHelper.activity as their context.
 */
package ixlanex.gmc.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class CommentSubmitListener
  implements View.OnClickListener
{
  private final EditText input;
  private final CommentCallback callback;
  private final AlertDialog dialog;

  CommentSubmitListener(EditText input, CommentCallback callback, AlertDialog dialog)
  {
    this.input = input;
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // Blank or whitespace-only text is rejected, and the 1024 limit counts trimmed text, yet the
    // untrimmed text is sent.
    if (this.input.getText().toString().trim().length() == 0)
      Toast.makeText(DialogHelper.activity, "N\u1ED9i dung b\u00ECnh lu\u1EADn kh\u00F4ng \u0111\u01B0\u1EE3c \u0111\u1EC3 tr\u1ED1ng!", Toast.LENGTH_SHORT).show();
    else if (this.input.getText().toString().trim().length() > 1024)
      Toast.makeText(DialogHelper.activity, "N\u1ED9i dung b\u00ECnh lu\u1EADn kh\u00F4ng \u0111\u01B0\u1EE3c d\u00E0i h\u01A1n 1024 k\u00FD t\u1EF1!", Toast.LENGTH_SHORT).show();
    else if (this.callback != null)
    {
      // With a null callback, valid text does nothing and the dialog stays open.
      this.dialog.dismiss();
      this.callback.onCommentSubmitted(this.input.getText().toString());
    }
  }
}
