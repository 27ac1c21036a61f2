/*
 * Hides or shows the soft keyboard for an activity. hideKeyboard first sets the window's
 * soft-input mode, then hides the keyboard for the focused view, and swallows any exception.
 */
package ixlanex.gmc.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils
{
  public static void hideKeyboard(Activity activity)
  {
    try
    {
      setSoftInputHidden(activity);
      InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
      // getCurrentFocus is null when no view has focus; the exception this raises lands in the
      // empty catch.
      inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
      return;
    }
    catch (Exception e)
    {
    }
  }

  public static void showKeyboard(Activity activity, EditText editText)
  {
    // Focus is requested first so the input method attaches to this editor.
    editText.requestFocus();
    ((InputMethodManager)activity.getSystemService("input_method")).showSoftInput(editText, 1);
  }

  public static void setSoftInputHidden(Activity activity)
  {
    try
    {
      activity.getWindow().setSoftInputMode(2);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
